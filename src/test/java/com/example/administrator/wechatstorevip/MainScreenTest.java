/*
 * Logs a user in through loginAs, starts MainActivity and drives its four bottom tabs, waiting on
 * the main looper until each tab shows what the server answered. The logout test confirms through
 * the dialog and then checks several results. The activity finishes, the login screen is next and
 * the shopInfo preferences are emptied. A fresh MainActivity then finishes at once because no
 * login is stored.
 */
package com.example.administrator.wechatstorevip;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after a login: its four tabs and their loads, and logging out. */
public class MainScreenTest extends AppTestBase {

    private static boolean shown(MainActivity a, int id) {
        View v = a.findViewById(id);
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // views of a tab that is not selected count as not shown.
        return v != null && v.isShown();
    }

    @Test
    public void fourTabsShowTheirLoads() {
        Store.User u = loginAs("13866667777");
        // Set after loginAs and before start, so the balance the server reports when the
        // rb_main_my tab loads is 35.5, shown as ￥35.5.
        u.balance = 35.5;
        MainActivity main = start(MainActivity.class);

        assertTrue(text(main, R.id.rb_main_home).equals("首页"));
        waitFor(() -> ((ListView) main.findViewById(R.id.lv_rankinglist)).getAdapter().getCount() > 0);

        click(main, R.id.rb_main_makemoney);
        waitFor(() -> text(main, R.id.tv_today_money).startsWith("￥"));
        assertEquals("赚钱", text(main, R.id.login_tittle));

        click(main, R.id.rb_main_spread);
        waitFor(() -> shown(main, R.id.ll_fragment_spread_layout_kt)
                && ((ListView) main.findViewById(R.id.lv_fragment_spread_new_list)).getAdapter().getCount() > 0);
        assertFalse(shown(main, R.id.ll_fragment_spread_layout_default));

        click(main, R.id.rb_main_my);
        waitFor(() -> "13866667777".equals(text(main, R.id.tv_user_phone)));
        assertEquals("￥35.5", text(main, R.id.tv_user_money));
        // No vip value was set for this new account, and the screen is expected to show it as 非会员.
        assertEquals("非会员", text(main, R.id.tv_vip_state));
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        loginAs("13877778888");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_my);
        waitFor(() -> "13877778888".equals(text(main, R.id.tv_user_phone)));

        click(main, R.id.rl_quit_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button belongs to the dialog's own view, so it is looked up there rather
        // than in the activity.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginMiMaActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getAll().isEmpty() shows that logout removes every shopInfo key loginAs wrote, not just
        // loginFlag.
        assertTrue(context().getSharedPreferences("shopInfo", Context.MODE_PRIVATE).getAll().isEmpty());

        // A new MainActivity that is finishing right after setup shows that it checks the login
        // when it starts and leaves when none is stored.
        MainActivity again = start(MainActivity.class);
        assertTrue(again.isFinishing());
        assertFalse(AppUtils.isLogin(context()));
    }
}
