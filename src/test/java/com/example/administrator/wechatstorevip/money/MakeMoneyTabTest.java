/*
 * Tests the 赚钱 tab against posters and shares that each test seeds in the store. makeMoneyTab
 * opens the main screen on that tab, and the tests wait for the earnings text, the shared grid and
 * the chance list to fill in. They then compare that content with the seeded records, or call the
 * fragment's onRefresh directly after changing the store so that new data is picked up. Navigation
 * is checked through the intents that taps request, and the share popup and ShareSDK hooks come
 * from MoneyScreens.
 */
package com.example.administrator.wechatstorevip.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.BusinessActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.SharedRecordActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.fragment.MakeMoneyFragment;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The 赚钱 tab (MakeMoneyFragment): getMoney's earnings, my shares grid, the chances and its links. */
public class MakeMoneyTabTest extends MoneyScreens {

    /** The main screen with the 赚钱 tab chosen in its bottom bar. */
    private MainActivity makeMoneyTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_makemoney).performClick();
        // The tab's views exist only once the fragment is attached, so the test waits for the
        // today-earnings view before returning.
        waitFor(() -> main.findViewById(R.id.tv_today_money) != null);
        return main;
    }

    /**
     * Reads the money text of each laid-out grid cell in order and joins the values with "|".
     */
    private static String gridTexts(GridView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            sb.append(i == 0 ? "" : "|")
                    .append(((TextView) grid.getChildAt(i).findViewById(R.id.tv_money_small_get)).getText());
        }
        return sb.toString();
    }

    /** Four others' posters; the tab lists the newest three. */
    private Store.Poster[] fourChances(String phone) {
        // The four posters are saved in order, so 四号 is the newest and is listed first.
        Store.User shop = user(phone, "小陈");
        return new Store.Poster[]{poster(shop, "1-1", 2, 10, "一号"), poster(shop, "2-1", 2, 10, "二号"),
                poster(shop, "3-1", 2, 10, "三号"), poster(shop, "4-1", 2, 10, "四号")};
    }

    @Test
    public void tabShowsEarningsSharesAndChancesAndRefreshes() {
        Store.User me = loginAs("13833330001");
        Store.Poster[] p = fourChances("13833330002");
        // A share with one record shows as ￥1.0 in each of the three periods and in the grid.
        share(me, p[0], 4);

        final MainActivity main = makeMoneyTab();
        waitFor(() -> "￥1.0".equals(text(main, R.id.tv_today_money)));
        assertEquals("￥1.0", text(main, R.id.tv_week_money));
        assertEquals("￥1.0", text(main, R.id.tv_month_money));
        final GridView grid = (GridView) main.findViewById(R.id.gv_shared);
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("￥1.0", gridTexts(grid));
        ListView chances = rows(main, R.id.lv_my_make_change, 3);
        assertEquals("四号|三号|二号", column(chances, R.id.tv_shared_title));

        // The second share carries two records, so its cell shows ￥2.0 and today's total rises
        // from ￥1.0 to ￥3.0. The grid lists the newer share first.
        share(me, p[1], 3, 1);
        // The fragment is found by its "makemoney" tag, and the test calls onRefresh itself
        // instead of using a pull gesture.
        MakeMoneyFragment tab = (MakeMoneyFragment) main.getSupportFragmentManager().findFragmentByTag("makemoney");
        tab.onRefresh();
        waitFor(() -> "￥3.0".equals(text(main, R.id.tv_today_money)));
        assertEquals("￥3.0", text(main, R.id.tv_month_money));
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("￥2.0|￥1.0", gridTexts(grid));
    }

    /** A chance row of the tab: its eye opens the editor of its kind, and 分享赚钱 earns what the refresh then shows. */
    @Test
    public void chanceRowOfTheTabOpensItsEditorAndEarnsByAShare() {
        loginAs("13833330051");
        Store.Poster p = poster(user("13833330052", "小冯"), "3-2", 2, 10, "折扣海报");
        final MainActivity main = makeMoneyTab();
        ListView chances = rows(main, R.id.lv_my_make_change, 1);
        // Until the user has a share, the three income tiles stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_all_three_money).getVisibility());

        chances.getChildAt(0).findViewById(R.id.iv_eyes).performClick();
        Intent eye = started(main);
        assertEquals(H5DiscountPromotionActivity.class.getName(), eye.getComponent().getClassName());
        assertEquals(p.id, eye.getStringExtra("PT_ID"));
        assertEquals("2", eye.getStringExtra("theme"));

        chances.getChildAt(0).findViewById(R.id.iv_shared_make_money).performClick();
        pick(sharePopup(), 0);
        Store.Share share = store().shares.get(0);
        assertEquals(VIPConstant.H5_ROOT_URL + "sale_persent/index.html?share_id=" + share.id,
                ShareSDK.getLastShareParams(Wechat.NAME).getUrl());
        waitFor(() -> share.counts[4] == 1);
        ((MakeMoneyFragment) main.getSupportFragmentManager().findFragmentByTag("makemoney")).onRefresh();
        waitFor(() -> "￥1.0".equals(text(main, R.id.tv_today_money)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_all_three_money).getVisibility());
        // The poster started with 10, and the one share took one reward out of it, leaving 剩余:￥9.0
        // once the row reloads.
        waitFor(() -> "剩余:￥9.0".equals(column(chances, R.id.tv_over_money)));
    }

    /** The three income tiles open 推广商机, which lists every chance; 更多 and the grid open their screens. */
    @Test
    public void incomeTilesOpenAllChances() throws Exception {
        Store.User me = loginAs("13833330011");
        Store.Poster[] p = fourChances("13833330012");
        share(me, p[3], 2);
        final MainActivity main = makeMoneyTab();
        waitFor(() -> "￥1.0".equals(text(main, R.id.tv_today_money)));

        // All three income tiles are expected to request 推广商机.
        for (int tile : new int[]{R.id.rl_week_money, R.id.rl_month_money, R.id.rl_today_money}) {
            click(main, tile);
            assertEquals(BusinessActivity.class.getName(), started(main).getComponent().getClassName());
        }
        Activity business = startNext(main);
        assertEquals("推广商机", text(business, R.id.login_tittle));
        // Unlike the tab, which lists only the newest three chances, 推广商机 lists all four,
        // including 一号.
        assertEquals("四号|三号|二号|一号", column(rows(business, R.id.listview, 4), R.id.tv_shared_title));

        click(main, R.id.tv_more_nake_change);
        assertEquals(BusinessActivity.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.ib_more_shared);
        assertEquals(SharedRecordActivity.class.getName(), started(main).getComponent().getClassName());
        GridView grid = (GridView) main.findViewById(R.id.gv_shared);
        waitFor(() -> grid.getChildCount() == 1);
        // Tapping a grid cell opens the same share record screen as the more button.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(SharedRecordActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** A share id from getUUID that never went out is no share: the income tiles and the grid stay hidden. */
    @Test
    public void withoutSharesIncomeAndGridAreHidden() {
        Store.User me = loginAs("13833330021");
        fourChances("13833330022");
        synchronized (store()) {
            // newShare only reserves an id and records nothing, so this share has no earnings and
            // does not count as a share.
            store().newShare(me);
        }
        final MainActivity main = makeMoneyTab();
        rows(main, R.id.lv_my_make_change, 3);
        assertEquals("￥0.0", text(main, R.id.tv_today_money));
        assertEquals(View.GONE, main.findViewById(R.id.ll_all_three_money).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_my_shared_all).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_gv_shared).getVisibility());
        // The grid is hidden and also empty: its adapter holds no items.
        assertEquals(0, ((GridView) main.findViewById(R.id.gv_shared)).getAdapter().getCount());
    }

    /** Only the user's own share earnings count: not older than this month, not a recharge, not another user's. */
    @Test
    public void earningsCountOwnShareEarningsOfThePeriod() {
        Store.User me = loginAs("13833330031");
        Store.User other = user("13833330032", "小林");
        Store.Poster[] p = fourChances("13833330033");
        // Two records on the user's own share give ￥2.0, while the other user's share must not be
        // added to it.
        share(me, p[0], 4, 4);
        share(other, p[1], 4);
        synchronized (store()) {
            store().log(me, "5", 7);
            // The log entry is backdated 40 days, which is 3,456,000,000 ms. The long literal
            // keeps the product from overflowing int, whose limit is about 2.1 billion. An entry
            // that old falls outside the month.
            store().tranLogs.get(store().tranLogs.size() - 1).saveTime = Store.now() - 40L * 24 * 3600 * 1000;
            store().log(me, "1", 50);
        }
        final MainActivity main = makeMoneyTab();
        // Only the two share records count, so all three periods read ￥2.0. The backdated entry
        // and the type "1" entry of 50 are both left out.
        waitFor(() -> "￥2.0".equals(text(main, R.id.tv_today_money)));
        assertEquals("￥2.0", text(main, R.id.tv_week_money));
        assertEquals("￥2.0", text(main, R.id.tv_month_money));
    }

    /** A refresh after the login has expired (code 9) goes back to the login screen. */
    @Test
    public void refreshWithExpiredLoginGoesBackToLogin() {
        Store.User me = loginAs("13833330041");
        fourChances("13833330042");
        MainActivity main = makeMoneyTab();
        rows(main, R.id.lv_my_make_change, 3);
        synchronized (store()) {
            // Replacing the token leaves the app holding a stale one, so the next request is
            // answered as an expired login.
            me.token = store().newToken();
        }
        ((MakeMoneyFragment) main.getSupportFragmentManager().findFragmentByTag("makemoney")).onRefresh();
        waitForToast("登录已过期，请重新登录");
        assertEquals(LoginMiMaActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
