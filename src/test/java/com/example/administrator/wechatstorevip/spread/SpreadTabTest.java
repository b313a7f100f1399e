/*
 * Checks the 推广 tab for a new user and for a shop owner. ShadowPayTask answers Alipay's pay call
 * with a result the test chooses, and instrumentedPackages lets Robolectric shadow classes from
 * that SDK. The first test fails a payment, then pays and sees the tab switch from 开通 to
 * create-shop. The second fills the Store with goods, promotions and shares, then checks the
 * dashboard's counts and lists and the screens it opens. The paid flag is set through a static
 * method, so it is reset after each test.
 */
package com.example.administrator.wechatstorevip.spread;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.ShadowPayTask;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.activity.spread.MySpreadActivity;
import com.example.administrator.wechatstorevip.activity.spread.PayVipActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadResultActivity;
import com.example.administrator.wechatstorevip.utils.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 推广 tab: its three states (开通, create shop, dashboard), becoming VIP and the dashboard. */
@Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
public class SpreadTabTest extends SpreadTestBase {

    @After
    public void unpay() {
        // Without this reset, a test that paid would leave later tests paying successfully.
        ShadowPayTask.setPaid(false);
    }

    @Test
    public void nonVipOpensMembershipUnpaidThenPaid() throws Exception {
        Store.User u = loginAs("13811110001");
        ActivityController<MainActivity> c = spreadTab();
        MainActivity main = c.get();
        ListView stars = (ListView) main.findViewById(R.id.lv_fragment_spread_new_list);
        // The tab shows its list of three starred shops even to a user without VIP.
        waitFor(() -> stars.getAdapter() != null && stars.getAdapter().getCount() == 3);
        assertTrue(shown(main, R.id.ll_fragment_spread_layout_kt));
        assertTrue(visibleTexts(stars).toString(), visibleTexts(stars).contains("美美美妆店"));

        click(main, R.id.btn_fragment_spread_kt);
        PayVipActivity pay = (PayVipActivity) startNext(main);
        assertEquals("198元", text(pay, R.id.tv_recharge_money));
        click(pay, R.id.btn_ok_pay);
        waitForToast("支付失败");
        // The order sent to Alipay carries the 198元 price with two decimals.
        assertTrue(ShadowPayTask.getLastOrderInfo(), ShadowPayTask.getLastOrderInfo().contains("total_amount=198.00"));
        // A failed payment leaves the user non-VIP both on the server and in the app's local
        // store.
        assertEquals(0, u.vip);
        assertEquals("0", AppUtils.getUserVip(context()));

        ShadowPayTask.setPaid(true);
        click(pay, R.id.btn_ok_pay);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the main screen makes the tab read the new VIP state.
        c.pause().resume();
        assertTrue(shown(main, R.id.ll_fragment_spread_layout_finish));
        assertFalse(shown(main, R.id.ll_fragment_spread_layout_kt));
    }

    @Test
    public void dashboardShowsShopCountsPromotionsAndStars() throws Exception {
        Store.User u = shopOwner("13811110011", "花店");
        Store.Promotion first;
        synchronized (store()) {
            Store.Shop shop = store().shopOf(u);
            shop.notice = "鲜花每日到";
            Store.Goods rose = goods(category(u, "鲜花", "1"), "玫瑰", "9");
            Store.Goods lily = goods(category(u, "绿植", "2"), "百合", "12");
            u.balance = 100;
            // The first promote call targets the shop id with 1, and the other two target goods
            // ids with 2.
            first = store().promote(u, 1, shop.id, 20);
            store().promote(u, 2, rose.id, 10);
            store().promote(u, 2, lily.id, 5);
            Store.User a = store().addUser("13811110091", "123456");
            // Two accounts record shares of the shop promotion: a twice and the existing account
            // 13900000001 once.
            store().recordShare(a, "s-a", first.id, 3);
            store().recordShare(a, "s-a", first.id, 4);
            store().recordShare(store().byAccount("13900000001"), "s-b", first.id, 1);
        }
        MainActivity main = spreadTab().get();
        waitFor(() -> "花店".equals(text(main, R.id.tv_spread_shop_info_name)));
        assertTrue(shown(main, R.id.ll_fragment_spread_layout_default));
        assertEquals("鲜花每日到", text(main, R.id.tv_spread_shop_info_notice));
        // The three promote calls above give the count 3. The 2 and 3 that follow also appear in
        // the top row of the rank list.
        assertEquals("3", text(main, R.id.tv_fragment_spread_fbtg));
        assertEquals("2", text(main, R.id.tv_fragment_spread_gyrs));
        assertEquals("3", text(main, R.id.tv_fragment_spread_cbrs));

        ListView mine = (ListView) main.findViewById(R.id.lv_spread_my_record_list);
        ListView stars = (ListView) main.findViewById(R.id.lv_spread_week_rank_list);
        // Only the two goods promotions appear in the owner's list, with the later one, 百合, first.
        waitFor(() -> mine.getChildCount() == 2 && stars.getChildCount() == 4);
        assertEquals("百合", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_item_my_spread_title)).getText().toString());
        assertEquals("玫瑰", ((TextView) mine.getChildAt(1).findViewById(R.id.tv_item_my_spread_title)).getText().toString());
        View top = stars.getChildAt(0);                             // most shared first
        assertEquals("花店|2|3", ((TextView) top.findViewById(R.id.tv_item_rank_info_name)).getText() + "|"
                + ((TextView) top.findViewById(R.id.tv_item_rank_info_guyong)).getText() + "|"
                + ((TextView) top.findViewById(R.id.tv_item_rank_info_chuanbo)).getText());

        click(main, R.id.iv_fragment_spread_preview);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(H5AdvertisingActivity.class.getName(), preview.getComponent().getClassName());
        // The extra named user_id carries the shop id.
        assertEquals("6", preview.getStringExtra("html_id"));
        assertEquals(u.shopId, preview.getStringExtra("user_id"));

        click(main, R.id.tv_spread_my_record_all);
        // getNextStartedActivity removes the intent it returns, so the row click below is read
        // fresh.
        assertEquals(MySpreadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.getChildAt(1).performClick();
        SpreadResultActivity result = (SpreadResultActivity) startNext(main);
        assertEquals("玫瑰", text(result, R.id.tv_item_my_spread_title));
        // The rose was never shared, so its count is 0.
        waitFor(() -> "0".equals(text(result, R.id.tv_activity_spread_result_pyq)));
        assertFalse(shown(result, R.id.ll_activity_spread_result_people_layout));   // nobody shared it yet
    }
}
