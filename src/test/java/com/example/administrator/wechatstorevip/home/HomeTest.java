/*
 * Robolectric tests of the 首页 tab, each started through home(), which logs a phone in and waits
 * until the ranking rows are laid out, then checked against the stub server's Store. Taps that
 * open an H5 screen are read by page(), which takes the activity started next and returns its
 * title and the URL its WebView last loaded. The refresh test changes the Store under its lock
 * before calling onRefresh, so the next load returns the new shop. The failure test points
 * ROOT_URL at an unreachable address before the main screen starts.
 */
package com.example.administrator.wechatstorevip.home;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.MakeMoneyActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.fragment.HomePageFragment;
import com.example.administrator.wechatstorevip.lib.AdPlayBanner;

import org.junit.Test;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 首页 tab: banner and ranking, pull to refresh, its H5 pages and the make-money screen. */
public class HomeTest extends HomeScreens {

    /**
     * Ranking titles as titles() joins them with "|": the three seeded shops first, then the three
     * seeded goods.
     */
    private static final String SEEDED = "店铺:美美美妆店|店铺:王记特产|店铺:强哥数码|商品:口红|商品:山核桃|商品:蓝牙耳机";

    /** The H5 screen that the tap started: its title and the URL its WebView loaded. */
    private String page(Activity from) throws Exception {
        // Reads whatever `from` started next, so page() must be called right after the tap that
        // opens the H5 screen.
        Activity h5 = startNext(from);
        WebView web = (WebView) h5.findViewById(R.id.html_web);
        // Title and URL are joined by one space, so callers compare against "title url".
        return text(h5, R.id.login_tittle) + " " + shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void homeShowsBannerAndRankingAndRefreshes() {
        MainActivity main = home("13811120001");
        AdPlayBanner banner = (AdPlayBanner) main.findViewById(R.id.game_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The banner holds its ViewPager as child 0 and its indicator dots as child 1; the test
        // expects four pages and four dots.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // After 3000 ms of main-looper time the banner is expected on item 1, so its auto-play has
        // moved exactly one page in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pages.getCurrentItem());

        final ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);
        assertEquals(SEEDED, titles(lv));
        // The first row's visible texts in layout order; 50.0 left of 50.0 put in means none of
        // its money is used yet.
        assertEquals("[店铺:美美美妆店, 剩余资金￥, 50.0, 投入资金￥50.0, 上线：0h前, 进入店铺, 查看, 分享]",
                visibleTexts(lv.getChildAt(0)).toString());

        // The new owner, shop and promotion are built while holding the Store's lock; user and
        // shop point at each other through userId and shopId.
        synchronized (store()) {
            Store.User u = store().addUser("13811120099", "123456");
            Store.Shop s = new Store.Shop();
            s.id = store().newId();
            s.userId = u.id;
            s.name = "新开小店";
            s.typeId = "108";
            store().shops.add(s);
            u.shopId = s.id;
            // Type 1 is a shop promotion, the same type promotionOf in ShareTest reads as a shop
            // key; 40 is the money put in.
            store().promote(u, 1, s.id, 40);
        }
        // The fragment is found by type and onRefresh is called directly in place of a pull
        // gesture.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                ((HomePageFragment) f).onRefresh();
            }
        }
        // The new shop lands fourth, after the seeded shops and before every goods row, so shops
        // stay ahead of goods after a refresh.
        waitFor(() -> titles(lv).equals("店铺:美美美妆店|店铺:王记特产|店铺:强哥数码|店铺:新开小店|商品:口红|商品:山核桃|商品:蓝牙耳机"));
    }

    /** Without getIndex's answer the categories are not known: a category tap starts nothing. */
    @Test
    public void failedLoadToastsAndCategoriesWait() {
        // Every request now goes to port 1 on the loopback address, where the connection is
        // expected to fail, so getIndex gets no answer and the error toast shows.
        VIPConstant.ROOT_URL = "http://127.0.0.1:1/";
        loginAs("13811120002");
        MainActivity main = start(MainActivity.class);
        waitForToast("连接异常");
        click(main, R.id.specialty_rbtn);
        click(main, R.id.search);
        // Null means neither the category tap nor the search tap started any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rowLookOpensShopOrGoodsPage() throws Exception {
        MainActivity main = home("13811120003");
        ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);
        // The seeded owner whose shop is 王记特产 and whose goods include 山核桃.
        Store.User owner = store().byAccount("13900000002");
        String goodsId = null;
        // If the shop has several goods the last one wins; the assertion expects it to be the one
        // behind the 山核桃 row.
        for (Store.Goods g : store().goods) {
            if (g.shopId.equals(owner.shopId)) {
                goodsId = g.id;
            }
        }
        row(lv, "店铺:王记特产").findViewById(R.id.shop_look_rbtn).performClick();
        // Shop rows link with spid and the shop id, goods rows with gdid and the goods id, both
        // under H5_ROOT_URL.
        assertEquals("店铺信息 " + VIPConstant.H5_ROOT_URL + "shop.html?spid=" + owner.shopId, page(main));
        row(lv, "商品:山核桃").findViewById(R.id.shop_look_rbtn).performClick();
        assertEquals("商品信息 " + VIPConstant.H5_ROOT_URL + "goods.html?gdid=" + goodsId, page(main));
    }

    @Test
    public void tilesOpenTheirGuidePages() throws Exception {
        MainActivity main = home("13811120004");
        click(main, R.id.rl_doorsill_low);
        assertEquals("投入低 " + VIPConstant.HOME_PAGE_HTML_ONE, page(main));
        click(main, R.id.rl_look_quickly);
        assertEquals("见效快 " + VIPConstant.HOME_PAGE_HTML_TWO, page(main));
        click(main, R.id.rl_result_real);
        assertEquals("效果真实 " + VIPConstant.HOME_PAGE_HTML_THREE, page(main));
    }

    @Test
    public void advertisingOpensMakeMoneyAndItsPages() throws Exception {
        MainActivity main = home("13811120005");
        click(main, R.id.advertising_img);
        // The advertising image starts MakeMoneyActivity; its tiles are then read through
        // page(money), not page(main).
        MakeMoneyActivity money = (MakeMoneyActivity) startNext(main);
        click(money, R.id.make_money_one);
        assertEquals("带你走进月入万元的兼职工作 " + VIPConstant.SHOP_CARD_HTML_ONE, page(money));
        click(money, R.id.make_money_two);
        assertEquals("分享海报,从此零花钱不断 " + VIPConstant.SHOP_CARD_HTML_TWO, page(money));
    }
}
