/*
 * Drives promotion from start to finish. The owner picks what to promote (a goods item through the
 * goods picker, or the shop), chooses a tier on the demand screen, pays from the balance, then
 * reads the records list and one record's share results. Balances and share records are set
 * directly on store() while holding its monitor. Checks cover both the screen text and the
 * balances and promotions left in the store. The pay screen shows a fresh balance after a resume,
 * so waitForBalance marks the point after which submitting is meaningful.
 */
package com.example.administrator.wechatstorevip.spread;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.activity.spread.GoodsMangerActivity;
import com.example.administrator.wechatstorevip.activity.spread.MySpreadActivity;
import com.example.administrator.wechatstorevip.activity.spread.PaySpreadActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadDemandActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadGoodActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadResultActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadShopActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promoting a goods item or the shop from the balance, and the promotion records. */
public class PromotionTest extends SpreadTestBase {

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The pay screen once getBalance has answered. */
    private void waitForBalance(PaySpreadActivity pay, String shown) {
        // Compares with the formatted text; for example, a balance of 100 shows as ￥100.0.
        waitFor(() -> shown.equals(text(pay, R.id.tv_activity_pay_spread_balance)));
    }

    @Test
    public void promoteGoodsFromTheBalanceThenSeeItsResult() throws Exception {
        Store.User u = shopOwner("13811110201", "茶叶店");
        Store.Goods g = goods(category(u, "热卖", "1"), "龙井", "88");
        MainActivity main = spreadTab().get();
        waitFor(() -> shown(main, R.id.ll_fragment_spread_layout_default));
        click(main, R.id.ll_spread_menu_good);
        SpreadGoodActivity spread = (SpreadGoodActivity) startNext(main);
        // Starting before any goods is chosen only shows a tip.
        click(spread, R.id.tv_activity_spread_good_start);
        assertEquals("请先选择商品", dialogText(R.id.tv_dialog_tip_content));

        click(spread, R.id.tv_activity_spread_good_select);
        GoodsMangerActivity picker = (GoodsMangerActivity) startNext(spread);
        ListView goods = (ListView) picker.findViewById(R.id.lv_activity_goods_manager_goods_list);
        waitFor(() -> goods.getChildCount() == 1);
        // The picker with no mode answers at once. returnResult hands the goods id to the spread
        // screen, which loads goods.html with gdid set to it.
        goods.getChildAt(0).findViewById(R.id.ll_item_good_top).performClick();
        returnResult(spread, picker);
        WebView web = (WebView) spread.findViewById(R.id.wv_activity_spread_good_web);
        assertEquals(VIPConstant.H5_ROOT_URL + "goods.html?gdid=" + g.id, shadowOf(web).getLastLoadedUrl());

        click(spread, R.id.tv_activity_spread_good_start);
        SpreadDemandActivity demand = (SpreadDemandActivity) startNext(spread);
        // The demand screen starts on tier 0 at ￥5; tier 1 costs ￥10.
        assertEquals("￥5", text(demand, R.id.tv_activity_spread_demand_price));
        GridView tiers = (GridView) demand.findViewById(R.id.gv_activity_spread_demand_grid);
        shadowOf(tiers).performItemClick(1);
        assertEquals("￥10", text(demand, R.id.tv_activity_spread_demand_price));
        click(demand, R.id.b_activity_spread_demand_ok);
        ActivityController<Activity> payScreen = next(demand);
        PaySpreadActivity pay = (PaySpreadActivity) payScreen.get();
        assertEquals("￥10.0", text(pay, R.id.tv_activity_pay_spread_cost));
        waitForBalance(pay, "￥0.0");
        // A balance of 0 is below the ￥10.0 cost, so submitting is refused and no promotion is
        // stored.
        click(pay, R.id.btn_activity_pay_spread_submit);
        assertEquals("余额不足，请先充值", dialogText(R.id.tv_dialog_tip_content));
        assertTrue(store().promotions.stream().noneMatch(p -> p.userId.equals(u.id)));

        synchronized (store()) {
            u.balance = 100;
        }
        payScreen.pause().resume();                                 // back from 充值
        waitForBalance(pay, "￥100.0");
        click(pay, R.id.btn_activity_pay_spread_submit);
        waitFor(pay::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 100 − 10 = 90. The record has type 2 and the goods id as its key.
        assertEquals(90, u.balance, 0.001);
        Store.Promotion p = store().promotions.stream().filter(x -> x.userId.equals(u.id)).findFirst().get();
        assertEquals(2, p.type);
        assertEquals(g.id, p.key);

        // two people share it
        synchronized (store()) {
            // Three share records from two users: the new account twice under one share key, and
            // the account looked up by byAccount once.
            Store.User a = store().addUser("13811110291", "123456");
            a.name = "阿花";
            store().recordShare(a, "share-a", p.id, 3);
            store().recordShare(a, "share-a", p.id, 4);
            store().recordShare(store().byAccount("13900000002"), "share-b", p.id, 1);
        }
        // A successful payment opened the records screen. Its row shows the 10.0 paid, 2 in guyong
        // and 3 in chuangbo, matching the two users and three records.
        MySpreadActivity records = (MySpreadActivity) startNext(pay);
        ListView list = (ListView) records.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("龙井", rowText(row, R.id.tv_item_my_spread_title));
        assertEquals("10.0", rowText(row, R.id.tv_item_my_spread_touru));
        assertEquals("2", rowText(row, R.id.tv_item_my_spread_guyong));
        assertEquals("3", rowText(row, R.id.tv_item_my_spread_chuangbo));

        row.performClick();
        SpreadResultActivity result = (SpreadResultActivity) startNext(records);
        assertEquals("龙井", text(result, R.id.tv_item_my_spread_title));
        // The four channel counts add up to the three share records.
        waitFor(() -> "1".equals(text(result, R.id.tv_activity_spread_result_pyq)));
        assertEquals("1", text(result, R.id.tv_activity_spread_result_wechat));
        assertEquals("0", text(result, R.id.tv_activity_spread_result_qzone));
        assertEquals("1", text(result, R.id.tv_activity_spread_result_qq));
        assertTrue(shown(result, R.id.ll_activity_spread_result_people_layout));
        ViewGroup people = (ViewGroup) result.findViewById(R.id.fl_activity_spread_result_detail_layout);
        // One child per sharing user; the user with two records comes first and shows 2.
        assertEquals(2, people.getChildCount());
        assertEquals("阿花", rowText(people.getChildAt(0), R.id.tv_item_share_result_name));
        assertEquals("2", rowText(people.getChildAt(0), R.id.tv_item_share_result_people));
        assertEquals("老王", rowText(people.getChildAt(1), R.id.tv_item_share_result_name));
    }

    @Test
    public void promoteTheShopAndTheTabCountsIt() throws Exception {
        Store.User u = shopOwner("13811110202", "鞋店");
        synchronized (store()) {
            u.balance = 60;
        }
        ActivityController<MainActivity> tab = spreadTab();
        MainActivity main = tab.get();
        waitFor(() -> "鞋店".equals(text(main, R.id.tv_spread_shop_info_name)));
        // No promotions yet, so the tab's count reads 0.
        assertEquals("0", text(main, R.id.tv_fragment_spread_fbtg));
        click(main, R.id.ll_spread_menu_shop);
        SpreadShopActivity shop = (SpreadShopActivity) startNext(main);
        WebView web = (WebView) shop.findViewById(R.id.wv_activity_spread_shop_web);
        assertEquals(VIPConstant.H5_ROOT_URL + "shop.html?spid=" + u.shopId, shadowOf(web).getLastLoadedUrl());
        // Starting finishes the shop screen and opens the demand screen.
        click(shop, R.id.tv_activity_spread_shop_start);
        assertTrue(shop.isFinishing());
        SpreadDemandActivity demand = (SpreadDemandActivity) startNext(shop);
        GridView tiers = (GridView) demand.findViewById(R.id.gv_activity_spread_demand_grid);
        shadowOf(tiers).performItemClick(4);                        // 4000人 ￥50
        click(demand, R.id.b_activity_spread_demand_ok);
        PaySpreadActivity pay = (PaySpreadActivity) startNext(demand);
        // 60 − 50 leaves the balance of 10 checked below.
        waitForBalance(pay, "￥60.0");
        click(pay, R.id.btn_activity_pay_spread_submit);
        waitFor(pay::isFinishing);
        assertEquals(10, u.balance, 0.001);

        MySpreadActivity records = (MySpreadActivity) startNext(pay);
        ListView list = (ListView) records.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("鞋店", rowText(list.getChildAt(0), R.id.tv_item_my_spread_title));
        // tv_item_my_spread_shengyu shows 50.0, the amount paid.
        assertEquals("50.0", rowText(list.getChildAt(0), R.id.tv_item_my_spread_shengyu));

        // Resuming the tab refreshes the count to 1 and shows the my-spread layout.
        tab.pause().resume();
        waitFor(() -> "1".equals(text(main, R.id.tv_fragment_spread_fbtg)));
        assertTrue(shown(main, R.id.ll_fragment_spread_layout_my_spread));
    }

    @Test
    public void anotherShopsGoodsCannotBePromoted() throws Exception {
        Store.User u = shopOwner("13811110203", "规则店");
        synchronized (store()) {
            u.balance = 100;
        }
        Store.Goods other = store().goods.get(0);                   // a seeded merchant's goods
        // The pay screen is opened directly with type "2" and the id of goods from another shop.
        PaySpreadActivity pay = start(PaySpreadActivity.class, new android.content.Intent(context(), PaySpreadActivity.class)
                .putExtra("pt_type", "2").putExtra("goods_id", other.id).putExtra("pt_cost", 5.0));
        waitForBalance(pay, "￥100.0");
        click(pay, R.id.btn_activity_pay_spread_submit);
        // Refused with the same toast as having no goods chosen. The screen stays open and the
        // balance stays 100.
        waitForToast("请先选择商品");
        assertFalse(pay.isFinishing());
        assertEquals(100, u.balance, 0.001);
    }

    @Test
    public void goodsRowPromotesThatGoods() throws Exception {
        Store.User u = shopOwner("13811110204", "果园");
        // Two categories with one goods item each.
        goods(category(u, "水果", "1"), "苹果", "6");
        Store.Goods pear = goods(category(u, "梨", "2"), "雪梨", "8");
        synchronized (store()) {
            u.balance = 5;
        }
        GoodsMangerActivity manager = start(GoodsMangerActivity.class,
                new android.content.Intent(context(), GoodsMangerActivity.class).putExtra("mode", "default"));
        ListView categories = (ListView) manager.findViewById(R.id.lv_activity_goods_manager_category_list);
        ListView goods = (ListView) manager.findViewById(R.id.lv_activity_goods_manager_goods_list);
        waitFor(() -> categories.getChildCount() == 2);
        // The wait also checks the name, so the first category's 苹果 row is not taken for the
        // reloaded list.
        shadowOf(categories).performItemClick(1);
        waitFor(() -> goods.getChildCount() == 1 && "雪梨".equals(rowText(goods.getChildAt(0), R.id.tv_item_good_name)));
        // The row's spread button opens the demand screen for that goods item.
        goods.getChildAt(0).findViewById(R.id.ll_item_good_spread).performClick();
        SpreadDemandActivity demand = (SpreadDemandActivity) startNext(manager);
        click(demand, R.id.b_activity_spread_demand_ok);            // the first tier, ￥5
        PaySpreadActivity pay = (PaySpreadActivity) startNext(demand);
        waitForBalance(pay, "￥5.0");
        click(pay, R.id.btn_activity_pay_spread_submit);
        waitFor(pay::isFinishing);
        Store.Promotion p = store().promotions.stream().filter(x -> x.userId.equals(u.id)).findFirst().get();
        // One assertion joins type, key and cost. Here 5 − 5 leaves the balance at 0, so an exact
        // balance is enough to pay.
        assertEquals("2|" + pear.id + "|5.0", p.type + "|" + p.key + "|" + p.cost);
        assertEquals(0, u.balance, 0.001);
    }
}
