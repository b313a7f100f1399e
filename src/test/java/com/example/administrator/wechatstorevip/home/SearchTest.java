/*
 * Tests the search screen that a 首页 category opens. results() takes the started SearchActivity and
 * waits until its ViewPager and first tab list have adapters; tab(i) selects page i, idles the
 * main looper so that page's fragment has a view, and finds it by the class at TABS[i]. rows()
 * binds each adapter position through getView, so rows not laid out on screen count too. Tests
 * that need extra data add shops, goods and promotions to the Store under its lock before opening
 * 首页, then check each tab's filtering and order, search by name and the share count.
 */
package com.example.administrator.wechatstorevip.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.AllFragment;
import com.example.administrator.wechatstorevip.activity.search.MostMonetFragment;
import com.example.administrator.wechatstorevip.activity.search.NewPromoteFragment;
import com.example.administrator.wechatstorevip.activity.search.PromotingFragment;
import com.example.administrator.wechatstorevip.activity.search.SearchActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A category of 首页 opens the search screen: four result tabs, search by name. */
public class SearchTest extends HomeScreens {

    /**
     * Index i must be the fragment class shown on page i: 全部, 最新推广, 最赚钱, 推广中.
     */
    private static final Class<?>[] TABS = {AllFragment.class, NewPromoteFragment.class, MostMonetFragment.class,
            PromotingFragment.class};

    /** The search screen that 首页 asked for, once its results are in. */
    private SearchActivity results(MainActivity main) throws Exception {
        final SearchActivity search = (SearchActivity) startNext(main);
        final ViewPager vp = (ViewPager) search.findViewById(R.id.activity_search_pg);
        // tab(search, 0) selects page 0 and idles on every poll, so the first tab's view exists
        // once this returns.
        waitFor(() -> vp.getAdapter() != null && tab(search, 0).getAdapter() != null);
        return search;
    }

    /** The list of result tab i (0 全部 … 3 推广中), shown by selecting the tab. */
    private ListView tab(SearchActivity search, int i) {
        ((ViewPager) search.findViewById(R.id.activity_search_pg)).setCurrentItem(i);
        // Runs the page change and fragment creation queued by setCurrentItem; without it the
        // fragment may have no view yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // All four fragments use the same list id new_promote_lv, so only the class tells them
            // apart; fragments without a view are skipped.
            if (f.getClass() == TABS[i] && f.getView() != null) {
                return (ListView) f.getView().findViewById(R.id.new_promote_lv);
            }
        }
        // Reached when no fragment of that class has a view yet.
        throw new AssertionError("tab " + i + " not shown");
    }

    /** The row titles of a result tab as its adapter binds them, in order. */
    private List<String> rows(SearchActivity search, int i) {
        ListView lv = tab(search, i);
        List<String> out = new ArrayList<>();
        // Counts by the adapter, not laid-out children, so every result is listed in adapter
        // order; a null convertView makes getView inflate a fresh row each time.
        for (int r = 0; r < lv.getAdapter().getCount(); r++) {
            out.add(text(lv.getAdapter().getView(r, null, lv), R.id.label_title_tv));
        }
        return out;
    }

    /**
     * Sorts a copy, for tabs whose order is not under test.
     */
    private static List<String> sorted(List<String> l) {
        List<String> s = new ArrayList<>(l);
        Collections.sort(s);
        return s;
    }

    @Test
    public void categoryListsItsPromotionsAndSearchByName() throws Exception {
        MainActivity main = home("13811130001");
        click(main, R.id.specialty_rbtn);
        // peek leaves the intent queued, so results(main) can still take it with startNext.
        Intent sent = shadowOf(main).peekNextStartedActivity();
        // The 特产 category sends classification_activity "3" and type id "103"; 王记特产 and 山核桃 are
        // the seeded matches.
        assertEquals("3", sent.getStringExtra("classification_activity"));
        assertEquals("103", sent.getStringExtra("specialty"));
        SearchActivity search = results(main);

        TabLayout tb = (TabLayout) search.findViewById(R.id.activity_search_tb);
        assertEquals(4, tb.getTabCount());
        assertEquals("全部 最新推广 最赚钱 推广中", tb.getTabAt(0).getText() + " " + tb.getTabAt(1).getText() + " "
                + tb.getTabAt(2).getText() + " " + tb.getTabAt(3).getText());
        // Sorted because only the set of 全部's rows is checked here, not its order.
        assertEquals("[商品:山核桃, 店铺:王记特产]", sorted(rows(search, 0)).toString());

        ((TextView) search.findViewById(R.id.search_et)).setText("耳机");
        click(search, R.id.search_img);
        // The new search answers asynchronously, so 全部 is polled until it holds one row.
        waitFor(() -> rows(search, 0).size() == 1);
        assertEquals("[商品:蓝牙耳机]", rows(search, 0).toString());
        // 推广中 shows the same single match, so the search term narrows the other tabs too.
        assertEquals("[商品:蓝牙耳机]", rows(search, 3).toString());

        ((TextView) search.findViewById(R.id.search_et)).setText("zzz");
        click(search, R.id.search_img);
        waitFor(() -> rows(search, 0).isEmpty());
        for (int i = 1; i < 4; i++) {
            // A term that matches nothing leaves all four tabs empty.
            assertEquals(0, rows(search, i).size());
        }
    }

    /**
     * 全部 holds ended promotions too (their share does nothing); 最新推广 the running ones newest
     * first, 最赚钱 by money left, 推广中 by money put in.
     */
    @Test
    public void tabsSortAndFilterThePromotions() throws Exception {
        Store.User seller;
        synchronized (store()) {
            seller = store().addUser("13811130099", "123456");
            Store.Shop s = new Store.Shop();
            s.id = store().newId();
            s.userId = seller.id;
            s.name = "书店";
            s.typeId = "109";
            store().shops.add(s);
            seller.shopId = s.id;
            String[] names = {"书A", "书B", "书C"};
            // 书A, 书B and 书C put in 20, 10 and 30, with saveTime 1000, 2000 and 3000 below.
            double[] cost = {20, 10, 30};
            for (int i = 0; i < 3; i++) {
                Store.Goods g = new Store.Goods();
                g.id = store().newId();
                g.shopId = s.id;
                g.name = names[i];
                store().goods.add(g);
                Store.Promotion p = store().promote(seller, 2, g.id, cost[i]);
                p.saveTime = 1000L * (i + 1);
            }
            // Counting from the end of the list: size - 3 is 书A's promotion, which has used 15 of
            // its 20, leaving 5; size - 1 is 书C's, set to sts 5, which the tabs below treat as
            // ended.
            store().promotions.get(store().promotions.size() - 3).costUse = 15;
            store().promotions.get(store().promotions.size() - 1).sts = 5;
        }
        MainActivity main = home("13811130002");
        click(main, R.id.book_rbtn);
        SearchActivity search = results(main);
        // 全部 keeps ended 书C and orders newest first by saveTime: 3000, 2000, 1000.
        assertEquals("[商品:书C, 商品:书B, 商品:书A]", rows(search, 0).toString());
        // 最新推广 drops ended 书C; 书B (2000) comes before 书A (1000).
        assertEquals("[商品:书B, 商品:书A]", rows(search, 1).toString());
        // 最赚钱 by money left: 书B has 10 left, 书A 20 - 15 = 5.
        assertEquals("[商品:书B, 商品:书A]", rows(search, 2).toString());
        // 推广中 by money put in: 书A 20 before 书B 10.
        assertEquals("[商品:书A, 商品:书B]", rows(search, 3).toString());
        ListView most = tab(search, 2);
        assertEquals("投入资金￥10.0", text(most.getAdapter().getView(0, null, most), R.id.label_all_money_tv));
        ListView promoting = tab(search, 3);
        assertEquals("投入资金￥20.0", text(promoting.getAdapter().getView(0, null, promoting), R.id.label_all_money_tv));
        // Money left for 书A: 20 put in minus 15 used gives 5.0.
        assertEquals("5.0", text(promoting.getAdapter().getView(0, null, promoting), R.id.label_money_tv));

        final ListView all = tab(search, 0);
        row(all, "商品:书C").findViewById(R.id.shop_share_rbtn).performClick();
        final long until = System.currentTimeMillis() + 500;
        // Waits 500 ms of wall-clock time, giving any request the tap started time to reach the
        // Store.
        waitFor(() -> System.currentTimeMillis() > until);
        Store.User me = store().byAccount("13811130002");
        for (Store.Share sh : store().shares) {
            // No share record may belong to this user, since sharing the ended 书C does nothing.
            assertEquals(false, sh.userId.equals(me.id));
        }
    }

    /**
     * 最新推广 shares with the page link in place of a getUUID id: each user who shares it gets a
     * share of his own, counted on the promotion.
     */
    @Test
    public void pageLinkShareCountsForEachUser() throws Exception {
        // Page links use gdid and the goods id, unlike ranking rows whose links carry share_id.
        String link = VIPConstant.H5_ROOT_URL + "goods.html?gdid=";
        for (String phone : new String[]{"13811130003", "13811130004"}) {
            MainActivity main = home(phone);
            click(main, R.id.electronic_rbtn);
            ListView lv = tab(results(main), 1);
            row(lv, "商品:蓝牙耳机").findViewById(R.id.shop_share_rbtn).performClick();
            // Position 0 is 微信好友.
            pick(sharePopup(), 0);
            waitForToast("微信分享成功");
            assertEquals(true, ShareSDK.getLastShareParams(Wechat.NAME).getUrl().startsWith(link));
            final Store.User me = store().byAccount(phone);
            waitFor(() -> {
                for (Store.Share sh : store().shares) {
                    // counts[4] is the WeChat-friends counter, the same index ShareTest checks for
                    // a 微信好友 share.
                    if (sh.userId.equals(me.id) && sh.counts[4] == 1) {
                        return true;
                    }
                }
                return false;
            });
            // Clears the recorded share params so the next user's assertion reads only his own
            // share.
            ShareSDK.resetForTests();
        }
        Store.Promotion earphones = null;
        for (Store.Promotion p : store().promotions) {
            // The goods promotion (type 2) of 蓝牙耳机; the last match in the list wins.
            if (p.type == 2 && "蓝牙耳机".equals(store().goods(p.key).name)) {
                earphones = p;
            }
        }
        // Each of the two users' counted shares used money from the promotion, 2.0 in total.
        assertEquals(2.0, earphones.costUse, 0.001);
    }
}
