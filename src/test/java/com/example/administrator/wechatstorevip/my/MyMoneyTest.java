/*
 * Tests the money screens reached from the 我的 tab: recharge and payment, opening VIP, withdrawal
 * and the transaction log. ShadowPayTask stands in for the Alipay task, and setPaid decides
 * whether a payment answers success or failure. unpaid resets it after each test, so a test starts
 * unpaid unless it sets otherwise. Store fields are changed under the store's lock before a screen
 * reads them, and results are checked both on screen and in the store.
 */
package com.example.administrator.wechatstorevip.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.ShadowPayTask;
import com.example.administrator.wechatstorevip.activity.my.IwantRechargeActivity;
import com.example.administrator.wechatstorevip.activity.my.IwantTakeMoneyActivity;
import com.example.administrator.wechatstorevip.activity.my.IwantVipActivity;
import com.example.administrator.wechatstorevip.activity.my.PayActivity;
import com.example.administrator.wechatstorevip.activity.my.TransactionActivity;
import com.example.administrator.wechatstorevip.activity.my.VipPermissionActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money on the 我的 tab: recharge and pay, VIP, withdraw, the transaction log. */
@Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
public class MyMoneyTest extends AppTestBase {

    @After
    public void unpaid() {
        // Sets payment back to failing after every test, so one test's setPaid(true) cannot leak
        // into the next.
        ShadowPayTask.setPaid(false);
    }

    /** The 我的 tab, loaded, showing this balance. */
    private MainActivity myTab(final String balance) {
        // myTab returns only once the balance text reads "￥" plus the given value. For example,
        // 12.0 waits for "￥12.0", so later steps see loaded data.
        final MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_my);
        waitFor(() -> ("￥" + balance).equals(text(main, R.id.tv_user_money)));
        return main;
    }

    /** The rows of the transaction screen, once it has this many: title, money, money colour. */
    private List<String> rows(TransactionActivity t, final int count) {
        final ListView list = (ListView) t.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == count);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row view is built from the adapter rather than read from the list's children,
            // so every row can be read no matter how many the list lays out. Every line is title,
            // money text and colour hex, separated by spaces.
            View row = list.getAdapter().getView(i, null, list);
            TextView money = (TextView) row.findViewById(R.id.tv_money);
            out.add(text(row, R.id.tv_title) + " " + money.getText() + " "
                    + Integer.toHexString(money.getCurrentTextColor()));
        }
        return out;
    }

    /**
     * Reads a TextView within a given row, not within an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeGoesToThePaymentWhichAnswersUnpaid() throws Exception {
        Store.User u = loginAs("13870000001");
        // The balance is set under the store's lock, like the other store writes in these tests.
        synchronized (store()) {
            u.balance = 12;
        }
        MainActivity main = myTab("12.0");
        click(main, R.id.ll_i_want_recharge);
        IwantRechargeActivity recharge = (IwantRechargeActivity) startNext(main);
        type(recharge, R.id.et_recharge_money, "50");
        click(recharge, R.id.btn_recharge_next);
        // Going on to payment closes the recharge screen.
        assertTrue(recharge.isFinishing());
        PayActivity pay = (PayActivity) startNext(recharge);
        assertEquals("50元", text(pay, R.id.tv_recharge_money));

        click(pay, R.id.btn_ok_pay);
        // While unpaid, the payment screen stays open with the failure toast. The order carries 50
        // as total_amount=50.00, and the balance stays 12.
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertTrue(ShadowPayTask.getLastOrderInfo().contains("total_amount=50.00"));
        assertEquals(12.0, u.balance, 0);

        ShadowPayTask.setPaid(true);
        click(pay, R.id.btn_ok_pay);
        // With payment answering success, the screen closes and 支付成功 is the last toast.
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeAmountMustBeGivenAndAboveZero() {
        loginAs("13870000002");
        IwantRechargeActivity recharge = start(IwantRechargeActivity.class);
        // An empty amount is refused first, then 0 gets its own message. Neither input closes the
        // screen.
        click(recharge, R.id.btn_recharge_next);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_recharge_money, "0");
        click(recharge, R.id.btn_recharge_next);
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void vipFromItsPermissionScreenPaysTrade3() throws Exception {
        Store.User u = loginAs("13870000003");
        VipPermissionActivity permission = start(VipPermissionActivity.class);
        click(permission, R.id.btn_i_want_open);
        IwantVipActivity vip = (IwantVipActivity) startNext(permission);
        click(vip, R.id.btn_goto_open);
        waitForToast("支付失败");
        // VIP costs 198, sent as total_amount=198.00. A failed payment leaves vip at 0.
        assertTrue(ShadowPayTask.getLastOrderInfo().contains("total_amount=198.00"));
        assertEquals(0, u.vip);

        ShadowPayTask.setPaid(true);
        click(vip, R.id.btn_goto_open);
        waitForToast("支付成功");
    }

    @Test
    public void withdrawTakesTheAmountOffAndLogsIt() throws Exception {
        Store.User u = loginAs("13870000004");
        synchronized (store()) {
            u.balance = 120;
            u.realName = "王五";
        }
        MainActivity main = myTab("120.0");
        click(main, R.id.ll_i_want_take_money);
        final IwantTakeMoneyActivity take = (IwantTakeMoneyActivity) startNext(main);
        assertEquals("120.0元", text(take, R.id.tv_account_balance));
        // The real name saved in the store fills the Alipay name field.
        assertEquals("王五", text(take, R.id.et_alipay_name));

        click(take, R.id.btn_get_spends);
        // After the code request, the button counts down from 59s and stays disabled.
        waitFor(() -> "重新发送(59s)".equals(text(take, R.id.btn_get_spends)));
        assertFalse(take.findViewById(R.id.btn_get_spends).isEnabled());
        type(take, R.id.et_alipay_num, "wangwu@example.com");
        type(take, R.id.et_take_money, "20");
        // The code is the one the store holds for this phone, so the request above must come
        // first.
        type(take, R.id.et_yanzhengma, store().codes.get("13870000004"));
        click(take, R.id.btn_goto_pay);
        // 120 − 20 leaves the balance at 100 once the server has answered.
        waitFor(() -> u.balance == 100);

        TransactionActivity log = start(TransactionActivity.class);
        assertEquals("提现 -20.0元 " + Integer.toHexString(log.getResources().getColor(R.color.cs_E3393C)),
                rows(log, 1).get(0));
    }

    @Test
    public void withdrawChecksEachFieldBeforeAsking() {
        Store.User u = loginAs("13870000005");
        // The balance, phone and real name come from the intent extras rather than the 我的 tab.
        IwantTakeMoneyActivity take = start(IwantTakeMoneyActivity.class, new Intent(context(),
                IwantTakeMoneyActivity.class).putExtra("moneys", "50.0").putExtra("phone", "13870000005")
                .putExtra("real_name", "赵六"));
        type(take, R.id.et_alipay_num, "zhao@example.com");
        type(take, R.id.et_take_money, "20");
        click(take, R.id.btn_goto_pay);
        // With the code field empty, the screen asks for complete input before checking anything
        // else.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        type(take, R.id.et_yanzhengma, "123456");
        type(take, R.id.et_take_money, "1.5");
        click(take, R.id.btn_goto_pay);
        // Each following entry trips one check in turn: 1.5 is not whole, 60 is over the 50
        // balance. At 20, the code 123456 (no code was requested here) comes back as wrong in a
        // dialog.
        assertEquals("只能提现整数金额", ShadowToast.getTextOfLatestToast());
        type(take, R.id.et_take_money, "60");
        click(take, R.id.btn_goto_pay);
        assertEquals("不要太贪心哦，你没有足够的余额", ShadowToast.getTextOfLatestToast());
        type(take, R.id.et_take_money, "20");
        click(take, R.id.btn_goto_pay);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("验证码错误", ((TextView) d.findViewById(R.id.title)).getText().toString());

        IwantTakeMoneyActivity poor = start(IwantTakeMoneyActivity.class, new Intent(context(),
                IwantTakeMoneyActivity.class).putExtra("moneys", "5.0").putExtra("phone", "13870000005")
                .putExtra("real_name", "赵六"));
        type(poor, R.id.et_alipay_num, "zhao@example.com");
        type(poor, R.id.et_take_money, "3");
        type(poor, R.id.et_yanzhengma, "123456");
        click(poor, R.id.btn_goto_pay);
        // With a balance of 5, below 10, withdrawal is refused even for an amount of 3.
        assertEquals("账户余额小于10元，不能提现", ShadowToast.getTextOfLatestToast());
        // Running pending main-thread work lets any late request land before checking that no log
        // entry was written for this user.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, store().tranLogs.stream().filter(t -> t.userId.equals(u.id)).count());
    }

    @Test
    public void transactionsShowTitlesSignsAndAmounts() {
        Store.User u = loginAs("13870000006");
        synchronized (store()) {
            for (int i = 1; i <= 6; i++) {
                // Six entries of type "1" to "6" for 10 to 60. The list below is expected newest
                // first, so type 6 at 60 comes first and type 1 at 10 last.
                store().log(u, String.valueOf(i), 10 * i);
            }
        }
        TransactionActivity log = start(TransactionActivity.class);
        String red = Integer.toHexString(log.getResources().getColor(R.color.cs_E3393C));
        String green = Integer.toHexString(log.getResources().getColor(R.color.coupon_tab_Selected));
        List<String> expected = new ArrayList<>();
        expected.add("邀请注册 +60.0元 " + green);
        // Only the entries of types 2 (提现) and 4 (推广消费) are expected with a minus sign and in red.
        // The rest show a plus in green.
        expected.add("推广赚钱 +50.0元 " + green);
        expected.add("推广消费 -40.0元 " + red);
        expected.add("会员充值 +30.0元 " + green);
        expected.add("提现 -20.0元 " + red);
        expected.add("充值 +10.0元 " + green);
        assertEquals(expected, rows(log, 6));

        // a pull to refresh empties the list; scrolling it before the answer must not fail
        ListView list = (ListView) log.findViewById(R.id.list);
        // Gives the list a real 480 by 100 size so that scrolling it during the refresh has rows
        // to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        // The refresh empties the list, and the scroll comes before the new data arrives. The same
        // six rows must then return.
        log.onRefresh();
        list.scrollListBy(300);
        assertEquals(expected, rows(log, 6));
    }
}
