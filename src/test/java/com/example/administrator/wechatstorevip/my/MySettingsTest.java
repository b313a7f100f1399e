/*
 * Tests the 其他设置 screens and the shop-info screens, driving Robolectric's clock, media player and
 * activity results. Feedback and the update check run against the stub store. The about screen
 * runs on a paused Choreographer: advance moves the main looper forward in 17 ms frames, so typing
 * text, sound and pictures move on with the clock. The shop-info tests walk each row to its screen
 * and the avatar flow through permission, pick and crop by feeding results back by hand.
 */
package com.example.administrator.wechatstorevip.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.my.BuyerTellMeActivity;
import com.example.administrator.wechatstorevip.activity.my.CheckUpdateActivity;
import com.example.administrator.wechatstorevip.activity.my.EditGoodsInfoActivity;
import com.example.administrator.wechatstorevip.activity.my.IdeaActivity;
import com.example.administrator.wechatstorevip.activity.my.IwantVipActivity;
import com.example.administrator.wechatstorevip.activity.my.OtherSetActivity;
import com.example.administrator.wechatstorevip.activity.my.ShopColorActivity;
import com.example.administrator.wechatstorevip.activity.my.ShopInfoActivity;
import com.example.administrator.wechatstorevip.activity.my.ShopLanguageActivity;
import com.example.administrator.wechatstorevip.activity.my.WithThisAppActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 其他设置 (feedback, update check, about) and the screens nothing in the app starts: shop info and its rows. */
public class MySettingsTest extends AppTestBase {

    /** Lets the clock run for some seconds, a frame's worth at a time. */
    private static void advance(int seconds) {
        // Sixty 17 ms frames per second, so advance(3) runs 180 frames, 3060 ms of main-looper
        // time.
        for (int i = 0; i < seconds * 60; i++) {
            advanceFrame();
        }
    }

    private static boolean advanceFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // Always true, so it can be chained with && inside a waitFor condition and move the clock
        // on at every check.
        return true;
    }

    private OtherSetActivity settings() {
        // Logs a user in first, since these screens are opened logged in.
        loginAs("13890000001");
        return start(OtherSetActivity.class);
    }

    @Test
    public void feedbackChecksItsLengthThenIsSaved() throws Exception {
        OtherSetActivity settings = settings();
        click(settings, R.id.rl_setting_yjfk);
        IdeaActivity idea = (IdeaActivity) startNext(settings);
        click(idea, R.id.btn_commit);
        // Length is checked in order: empty, under 10, over 500. None of these attempts stores
        // anything.
        assertEquals("提交的内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(idea, R.id.edt_content, "太短了");
        click(idea, R.id.btn_commit);
        assertEquals("提交内容不能少于10字！", ShadowToast.getTextOfLatestToast());
        // Builds a 501-character string by replacing each NUL of an empty char array.
        type(idea, R.id.edt_content, new String(new char[501]).replace('\0', '长'));
        click(idea, R.id.btn_commit);
        assertEquals("提交内容不能超过500字！", ShadowToast.getTextOfLatestToast());
        assertTrue(store().feedback.isEmpty());

        type(idea, R.id.edt_content, "希望能加上按月统计的收入图表");
        click(idea, R.id.btn_commit);
        waitFor(idea::isFinishing);
        assertEquals("谢谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
        // A 14-character text passes, closes the screen and is saved as the store's first
        // feedback.
        assertEquals("希望能加上按月统计的收入图表", store().feedback.get(0));
    }

    @Test
    public void updateCheckComparesWithTheNewestRelease() throws Exception {
        OtherSetActivity settings = settings();
        click(settings, R.id.rl_check_update);
        final CheckUpdateActivity same = (CheckUpdateActivity) startNext(settings);
        assertEquals("当前版本：1.0", text(same, R.id.tv_current_version));
        // With the store's release the same as the app's 1.0, the screen reports 已是最新版本.
        waitFor(() -> "已是最新版本".equals(text(same, R.id.tv_update_state)));

        synchronized (store()) {
            store().versionCode = 2;
            store().versionName = "1.1";
            // The release notes hold a backslash followed by n. The dialog is expected to show it
            // as a line break.
            store().versionInfo = "修复问题\\n提升速度";
        }
        final CheckUpdateActivity newer = start(CheckUpdateActivity.class);
        waitFor(() -> "发现新版本：1.1".equals(text(newer, R.id.tv_update_state)));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题\n提升速度", ((TextView) d.findViewById(R.id.tv_select)).getText().toString());
        // Confirming opens the store's versionUrl with ACTION_VIEW.
        d.findViewById(R.id.sure).performClick();
        Intent download = shadowOf(newer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(store().versionUrl, download.getDataString());
    }

    @Test
    public void aboutTypesItsTextOutPlaysItsSoundAndShowsItsPictures() throws Exception {
        // Robolectric's player plays a source once told its length (a minute here, to still play
        // when checked).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A one-element array so the lambda can hand out the player's shadow, created when the
        // about screen starts.
        final ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        // Frames follow the clock (by default Robolectric runs an animation through at once).
        ShadowChoreographer.setPaused(true);
        OtherSetActivity settings = settings();
        click(settings, R.id.rl_with_this_app);
        ActivityController<WithThisAppActivity> shown = Robolectric.buildActivity(WithThisAppActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        final WithThisAppActivity about = shown.get();
        assertEquals("关于我们", text(about, R.id.login_tittle));
        assertEquals(R.raw.tttt, sound[0].getSourceResId());
        // The screen should start playing its raw sound as soon as it is set up.
        assertEquals(ShadowMediaPlayer.State.STARTED, sound[0].getState());
        advance(3);
        int early = text(about, R.id.print_text).length();
        advance(12);
        int all = text(about, R.id.print_text).length();
        // After about 3 s the text is only partly typed. After 15 s it is complete, and 5 s more
        // adds nothing.
        assertTrue(early > 0 && early < all);
        advance(5);
        assertEquals(all, text(about, R.id.print_text).length());
        // advanceFrame runs first on each check, so the clock keeps moving until both pictures
        // have a drawable.
        waitFor(() -> advanceFrame() && ((ImageView) about.findViewById(R.id.iv_dongtu1)).getDrawable() != null
                && ((ImageView) about.findViewById(R.id.iv_dongtu2)).getDrawable() != null);
        shown.pause().stop().destroy();
        // Closing the screen through pause, stop and destroy should release the player, leaving it
        // in END.
        assertEquals(ShadowMediaPlayer.State.END, sound[0].getState());
    }

    @Test
    public void shopInfoRowsOpenTheirScreensWhichSaveByClosing() throws Exception {
        loginAs("13890000002");
        ShopInfoActivity info = start(ShopInfoActivity.class);
        int[] rows = {R.id.rl_shop_language, R.id.rl_shop_color, R.id.rl_shop_Species, R.id.rl_shop_vip,
                R.id.rl_shop_tell_me};
        Class<?>[] screens = {ShopLanguageActivity.class, ShopColorActivity.class, ShopTypeActivity.class,
                IwantVipActivity.class, BuyerTellMeActivity.class};
        // 商铺宣言, 商品特色 and 买家须知 save from the title bar by closing
        boolean[] saves = {true, true, false, false, true};
        // rows, screens and saves are matched by index, so each row's tap must open the screen at
        // the same index.
        for (int i = 0; i < rows.length; i++) {
            click(info, rows[i]);
            Activity screen = startNext(info);
            assertSame(screens[i], screen.getClass());
            if (saves[i]) {
                // Only screens marked true in saves are expected to show the title-bar save, and
                // tapping it closes them.
                assertEquals(View.VISIBLE, screen.findViewById(R.id.top_save).getVisibility());
                click(screen, R.id.top_save);
                assertTrue(screen.isFinishing());
            }
        }
        EditGoodsInfoActivity goods = start(EditGoodsInfoActivity.class);
        click(goods, R.id.top_save);
        assertTrue(goods.isFinishing());

        BuyerTellMeActivity buyer = start(BuyerTellMeActivity.class);
        type(buyer, R.id.et_buyer_tell_me, new String(new char[30]).replace('\0', '须'));
        // 30 characters typed leave 25, the length the field allows.
        assertEquals(25, text(buyer, R.id.et_buyer_tell_me).length());
    }

    @Test
    public void shopInfoAvatarGoesThroughPermissionPickAndCrop() {
        ShopInfoActivity info = start(ShopInfoActivity.class);
        click(info, R.id.rl_user_head);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's cancel button is the path to the permission screen, started for result with
        // request code 9998.
        d.findViewById(R.id.cancel).performClick();
        Intent permission = shadowOf(info).peekNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), permission.getComponent().getClassName());
        // peek leaves the intent queued so that getNextStartedActivityForResult can take it and
        // its request code.
        assertEquals(9998, shadowOf(info).getNextStartedActivityForResult().requestCode);

        // Returning from the permission screen, even with result 0, leads to a gallery pick.
        shadowOf(info).receiveResult(permission, 0, null);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap head = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", head));
        // The 150 by 150 bitmap returned in the crop's "data" extra is expected on both the head
        // and circle image views.
        assertSame(head, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_Head)).getDrawable()).getBitmap());
        assertSame(head, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_circle)).getDrawable()).getBitmap());
    }
}
