/*
 * Checks the 我的 tab of the main screen and the 个人资料 screen against the stub server's state. Each
 * test logs in, changes the user's record in the shared Store under its lock, opens the screen,
 * and waits until the views show the server's values. The first test pulls to refresh after a
 * second change. The second test saves through the form and reopens the screen to read the saved
 * values back.
 */
package com.example.administrator.wechatstorevip.my;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.my.PersonalDataActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab itself (findMine) and 个人资料 (findPersonalInfo / savePersonalInfo). */
public class MyTabTest extends AppTestBase {

    /** The main screen with its 我的 tab chosen, as the bottom bar does. */
    private MainActivity myTab() {
        // Opens the main screen, taps the bottom-bar button, and idles the main looper so the tab
        // switch's posted work has run before the caller reads any view.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_my);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A pull on the swipe layout: runs the refresh listener the screen registered. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The registered listener sits in a private field of the support library's
        // SwipeRefreshLayout, so reflection is the only way to reach it without a real touch
        // gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The layout is marked as refreshing before the listener runs, as a real pull would do, so
        // a later isRefreshing() check shows whether the screen cleared it after reloading.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void myTabShowsProfileAndPullReloads() throws Exception {
        Store.User u = loginAs("13860000001");
        // Every read and write of the shared Store in these tests holds its monitor, so the server
        // side never sees a half-made change.
        synchronized (store()) {
            u.name = "小李";
            u.balance = 35;
            u.pic = "seed-3A8DDE.png";
        }
        final MainActivity main = myTab();
        // The balance is the last value waited for; once it reads 35 formatted as "￥35.0", the
        // name, phone and VIP fields from the same answer are asserted directly.
        waitFor(() -> "￥35.0".equals(text(main, R.id.tv_user_money)));
        assertEquals("小李", text(main, R.id.tv_user_name));
        assertEquals("13860000001", text(main, R.id.tv_user_phone));
        assertEquals("非会员", text(main, R.id.tv_vip_state));
        final ImageView avatar = (ImageView) main.findViewById(R.id.user_avatar);
        // Picasso shows the loaded picture in its own drawable (the placeholder as it is), after
        // batching answers for 200 ms of the clock
        waitFor(() -> {
            // Each check of the condition moves the paused main looper 50 ms forward, so repeated
            // checks let Picasso's 200 ms batching delay elapse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "PicassoDrawable".equals(avatar.getDrawable().getClass().getSimpleName());
        });

        synchronized (store()) {
            // An empty name is expected to show the screen's fallback "用户昵称" after the reload, and
            // vip set to 1 switches the state label to "会员".
            u.name = "";
            u.balance = 80.5;
            u.vip = 1;
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
        pull(swipe);
        waitFor(() -> "￥80.5".equals(text(main, R.id.tv_user_money)));
        assertEquals("用户昵称", text(main, R.id.tv_user_name));
        assertEquals("会员", text(main, R.id.tv_vip_state));
        // After the reload the refresh indicator that pull() switched on must be off again.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void personalDataSavesPayeeAndShowsItAgain() throws Exception {
        loginAs("13860000002");
        MainActivity main = myTab();
        click(main, R.id.rl_one);
        final PersonalDataActivity data = (PersonalDataActivity) startNext(main);
        waitFor(() -> "13860000002".equals(text(data, R.id.tv_personal_phone)));
        assertEquals("用户昵称", text(data, R.id.tv_personal_name));
        // A fresh user has no payee name, so the field starts out empty.
        assertEquals("", text(data, R.id.et_personal_real_name));

        type(data, R.id.et_personal_real_name, "李四");
        click(data, R.id.top_save);
        // With only the real name filled in, saving is refused with a toast and the screen stays
        // open.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(data.isFinishing());

        type(data, R.id.et_personal_zhifubao, "lisi@example.com");
        click(data, R.id.top_save);
        // Once both fields are filled in, a successful save finishes the screen.
        waitFor(data::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new instance reloads from the server, which shows that the values were stored and not
        // just kept on screen.
        final PersonalDataActivity again = start(PersonalDataActivity.class);
        waitFor(() -> "李四".equals(text(again, R.id.et_personal_real_name)));
        assertEquals("lisi@example.com", text(again, R.id.et_personal_zhifubao));
    }
}
