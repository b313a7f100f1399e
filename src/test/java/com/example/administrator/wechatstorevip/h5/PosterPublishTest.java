/*
 * Covers what follows a saved poster. H5PostPromotionActivity's form checks the icon, title,
 * content and category. H5InterfaceRequirementsActivity either chooses a reach tier or an own
 * share, and H5PayActivity pays for publishing from the account balance. Each test seeds a user
 * and an unpublished discount poster in the server's Store, starts the screens with the intents
 * the app would send, returns child results by hand, and checks both the screens and the Store.
 */
package com.example.administrator.wechatstorevip.h5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5CateChooseActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5InterfaceRequirementsActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5PayActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5PostPromotionActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.BusinessActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-4: the poster's promotion form, paid publishing and the own share. */
public class PosterPublishTest extends AppTestBase {

    @Before
    public void storageMounted() {
        // External storage is reported as mounted, so code that checks its state finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void forgetShares() {
        ShareSDK.resetForTests();
    }

    /** A logged-in user with this balance and a saved, unpublished discount poster. */
    private Store.Poster posterOf(String phone, double balance) {
        Store.Poster p = new Store.Poster();
        synchronized (store()) {
            // addUser is called without looking for an existing account, and the Store lives for
            // the whole class, so each test uses its own phone numbers.
            Store.User u = store().addUser(phone, "123456");
            u.balance = balance;
            p.id = store().newId();
            p.userId = u.id;
            // 3-2 is the EP_ID the discount editor saves for its second template; sts is left at
            // its default.
            p.epId = "3-2";
            p.title = "折扣海报";
            p.saveTime = Store.now();
            store().posters.add(p);
        }
        loginAs(phone);
        return p;
    }

    /** H5PostPromotionActivity as the editors start it after savePosterSm. */
    private H5PostPromotionActivity postScreen(Store.Poster p) {
        Intent intent = new Intent(context(), H5PostPromotionActivity.class)
                .putExtra("PT_ID", p.id).putExtra("EP_ID", p.epId);
        return start(H5PostPromotionActivity.class, intent);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The icon from the album: 相册, the permission screen agrees, a picture is picked and cropped. */
    private void pickIcon(H5PostPromotionActivity post) {
        click(post, R.id.img_choose_header);
        ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel)).performClick();
        Intent permissions = shadowOf(post).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        // The permission screen's answer comes back with result code 0 and no data, after which
        // the form goes on to the album pick.
        shadowOf(post).receiveResult(permissions, 0, null);
        Intent album = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answer carries a content URI, which must come back unchanged as the crop
        // request's data.
        shadowOf(post).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(post).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        // The crop result hands the bitmap back in the data extra; the form writes it to the icon
        // file whose existence is checked later.
        shadowOf(post).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
    }

    private static void pickCategory(H5PostPromotionActivity post, int position) throws Exception {
        click(post, R.id.btn_to_cate);
        Intent next = shadowOf(post).getNextStartedActivity();
        H5CateChooseActivity cates = (H5CateChooseActivity) Robolectric.buildActivity(H5CateChooseActivity.class, next)
                .setup().get();
        ((AdapterView<?>) cates.findViewById(R.id.cate_list)).performItemClick(null, position, 0);
        returnTo(post, cates);
    }

    /** The poster's promotion form filled quickly, on to H5InterfaceRequirementsActivity. */
    private H5InterfaceRequirementsActivity requirements(Store.Poster p) throws Exception {
        H5PostPromotionActivity post = postScreen(p);
        pickIcon(post);
        type(post, R.id.et_title, "春装折扣");
        type(post, R.id.et_content, "全场八折起");
        pickCategory(post, 1);
        click(post, R.id.btn_next_step);
        // btn_next_step starts the requirements screen only when all four fields are set, which
        // the steps above ensure.
        return (H5InterfaceRequirementsActivity) startNext(post);
    }

    /** A picture file, as H5PostPromotionActivity leaves the cropped icon. */
    private static String iconFile() throws Exception {
        File dir = new File(VIPConstant.SHARE_PATH);
        // mkdirs creates the share directory if it is missing and leaves an existing one as it is.
        dir.mkdirs();
        File f = new File(dir, "icon.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    /** H5PayActivity as H5InterfaceRequirementsActivity starts it, for this tier; the balance shown. */
    private H5PayActivity payScreen(Store.Poster p, String people, double price) throws Exception {
        // The same extras H5InterfaceRequirementsActivity puts: people is the tier's head count as
        // text, price its cost as a double.
        Intent intent = new Intent(context(), H5PayActivity.class)
                .putExtra("imgUrl", iconFile()).putExtra("title", "春装折扣").putExtra("content", "全场八折起")
                .putExtra("cate", "服装鞋帽").putExtra("price", price).putExtra("PT_ID", p.id)
                .putExtra("PT_PEOPLE", people).putExtra("EP_ID", p.epId);
        H5PayActivity pay = start(H5PayActivity.class, intent);
        // tv_have_price gets its ￥ text once the balance has come back from the server, so this
        // waits for that first load.
        waitFor(() -> text(pay, R.id.tv_have_price).startsWith("￥"));
        return pay;
    }

    @Test
    public void promotionFormChecksItsFieldsThenGoesToRequirements() throws Exception {
        Store.Poster p = posterOf("13600000001", 0);
        H5PostPromotionActivity post = postScreen(p);
        // Each tap names the first missing field, in the order icon, title, content, category, and
        // the form stays open.
        click(post, R.id.btn_next_step);
        assertEquals("请选择推广图标", ShadowToast.getTextOfLatestToast());
        pickIcon(post);
        click(post, R.id.btn_next_step);
        assertEquals("请输入推广标题", ShadowToast.getTextOfLatestToast());
        type(post, R.id.et_title, "春装折扣");
        click(post, R.id.btn_next_step);
        assertEquals("请输入推广内容", ShadowToast.getTextOfLatestToast());
        type(post, R.id.et_content, "全场八折起");
        click(post, R.id.btn_next_step);
        assertEquals("请选择推广类型", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());

        pickCategory(post, 1);
        assertEquals("服装鞋帽", text(post, R.id.tv_product_class_state));
        click(post, R.id.btn_next_step);
        assertTrue(post.isFinishing());
        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(H5InterfaceRequirementsActivity.class.getName(), next.getComponent().getClassName());
        // imgUrl is the path of the icon file the form wrote from the cropped bitmap, so the file
        // must exist.
        assertTrue(new File(next.getStringExtra("imgUrl")).isFile());
        assertEquals("春装折扣", next.getStringExtra("title"));
        assertEquals("全场八折起", next.getStringExtra("content"));
        assertEquals("服装鞋帽", next.getStringExtra("cate"));
        assertEquals(p.id, next.getStringExtra("PT_ID"));
        assertEquals("3-2", next.getStringExtra("EP_ID"));
    }

    @Test
    public void paidPublishingTakesTheTierFromTheBalanceAndListsThePoster() throws Exception {
        Store.Poster p = posterOf("13600000002", 30);
        H5InterfaceRequirementsActivity req = requirements(p);
        assertEquals("春装折扣", text(req, R.id.tv_title));
        // tv_num_4 is the fourth tier: 500 people for 50 yuan, and its payInfo below reads 4.
        click(req, R.id.tv_num_4);
        assertEquals("500人", text(req, R.id.tv_plan));
        assertEquals("50元", text(req, R.id.tv_price));
        click(req, R.id.btn_choose_finish);
        assertTrue(req.isFinishing());
        Intent next = shadowOf(req).getNextStartedActivity();
        // The controller is kept so the screen can be paused and resumed after the balance
        // changes.
        ActivityController<H5PayActivity> c = Robolectric.buildActivity(H5PayActivity.class, next).setup();
        H5PayActivity pay = c.get();
        waitFor(() -> "￥30.0".equals(text(pay, R.id.tv_have_price)));
        assertEquals("￥50.0", text(pay, R.id.tv_price));

        click(pay, R.id.btn_pay);
        // A balance of 30 against a price of 50 is refused; the toast is read right after the tap
        // with no waiting, and sts stays 1.
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(1, p.sts);

        synchronized (store()) {
            store().byAccount("13600000002").balance = 80;
        }
        // Pausing and resuming makes the screen reload the balance, which now shows ￥80.0.
        c.pause().resume();
        waitFor(() -> "￥80.0".equals(text(pay, R.id.tv_have_price)));
        click(pay, R.id.btn_pay);
        waitFor(pay::isFinishing);
        Store.User me = store().byAccount("13600000002");
        // 80 minus the tier price of 50 leaves 30.
        assertEquals(30.0, me.balance, 0.001);
        assertEquals(2, p.sts);
        // Publishing sets sts to 2, stores the tier's head count as the string 500 and copies the
        // form's title.
        assertEquals("500", p.people);
        assertEquals("春装折扣", p.title);
        // The last transaction log records this payment: payer, tier 4 and fee 50.
        Store.TranLog last = store().tranLogs.get(store().tranLogs.size() - 1);
        assertEquals(me.id, last.userId);
        assertEquals("4", last.payInfo);
        assertEquals(50.0, last.fee, 0.001);

        // Another user must then find the published poster in BusinessActivity's list.
        loginAs("13600000003");
        BusinessActivity chances = start(BusinessActivity.class);
        AdapterView<?> list = chances.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = ((ListAdapter) list.getAdapter()).getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.tv_shared_title)).getText().toString());
        }
        // The list of titles is the failure message, so a failure shows what the list held.
        assertTrue(titles.toString(), titles.contains("春装折扣"));
    }

    @Test
    public void ownShareSavesThePosterAndSharesItsPage() throws Exception {
        Store.Poster p = posterOf("13600000004", 0);
        H5InterfaceRequirementsActivity req = requirements(p);
        ((RadioButton) req.findViewById(R.id.rb_own)).setChecked(true);
        assertEquals(View.GONE, req.findViewById(R.id.pay_all).getVisibility());
        assertEquals(View.VISIBLE, req.findViewById(R.id.btn_share_me).getVisibility());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The share is read from the store only after the loading dialog closes.
        waitFor(() -> !loading.isShowing());
        Store.Share share = store().shares.get(store().shares.size() - 1);
        assertEquals(store().byAccount("13600000004").id, share.userId);

        // Tapping share links the share to the poster on the server before the platform popup
        // opens, as the assertions after the popup wait show.
        click(req, R.id.btn_share_me);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(p.id, share.ptId);
        assertEquals(share.id, p.ownShareId);
        // Own sharing leaves sts at 1, unlike paid publishing, and records the chosen category as
        // the poster's trade.
        assertEquals(1, p.sts);
        assertEquals("服装鞋帽", p.trade);

        GridView platforms = popup.getContentView().findViewById(R.id.share_gridview);
        View wechat = platforms.getAdapter().getView(0, null, platforms);
        // Row 0 of the platform grid is the one whose share is recorded under Wechat.NAME; the
        // shared URL carries the share id under H5_ROOT_URL.
        platforms.performItemClick(wechat, 0, 0);
        Platform.ShareParams shared = ShareSDK.getLastShareParams(Wechat.NAME);
        assertNotNull(shared);
        assertEquals(VIPConstant.H5_ROOT_URL + "sale_persent/index.html?share_id=" + share.id, shared.getUrl());
        assertEquals("春装折扣", shared.getTitle());
    }

    /** Taps 支付 and expects the server's refusal as a toast, the poster and the balance untouched. */
    private void payRefused(H5PayActivity pay, Store.Poster p, String message) {
        Store.User owner = store().byId(p.userId);
        double balance = owner.balance;
        int sts = p.sts;
        // The same refusal text may already be the latest toast, which would let waitForToast
        // return before this tap is answered.
        ShadowToast.reset();
        click(pay, R.id.btn_pay);
        waitForToast(message);
        assertFalse(pay.isFinishing());
        assertEquals(sts, p.sts);
        assertEquals(balance, owner.balance, 0.001);
    }

    @Test
    public void serverRefusesToPublishWithoutTierBalanceOrOwnership() throws Exception {
        Store.Poster p = posterOf("13600000005", 100);
        H5InterfaceRequirementsActivity req = requirements(p);
        // No tier was chosen, yet the pay screen still starts, showing a price of 0; the server
        // must refuse it.
        click(req, R.id.btn_choose_finish);
        H5PayActivity noTier = (H5PayActivity) startNext(req);
        waitFor(() -> "￥100.0".equals(text(noTier, R.id.tv_have_price)));
        assertEquals("￥0.0", text(noTier, R.id.tv_price));
        payRefused(noTier, p, "请选择推广人数");

        // Opened for the 1000-person tier at 100 while the balance is 100; dropping the balance to
        // 99 after the screen loaded leaves the shortfall for the server alone to catch.
        H5PayActivity pay = payScreen(p, "1000", 100);
        synchronized (store()) {
            store().byId(p.userId).balance = 99;
        }
        payRefused(pay, p, "余额不足，请充值！");

        // With sts 2 the poster counts as already published, and the server refuses to publish it
        // again.
        p.sts = 2;
        payRefused(payScreen(p, "100", 10), p, "该海报已在推广中");

        // The poster belongs to another account; after logging back in as 13600000005, paying for
        // it is answered as if the poster did not exist.
        Store.Poster others = posterOf("13600000006", 0);
        loginAs("13600000005");
        payRefused(payScreen(others, "100", 10), others, "海报不存在");
    }

    @Test
    public void ownShareRefusesAShareIdOfAnotherUser() throws Exception {
        Store.Poster p = posterOf("13600000007", 0);
        H5InterfaceRequirementsActivity req = requirements(p);
        ((RadioButton) req.findViewById(R.id.rb_own)).setChecked(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        Store.Share share = store().shares.get(store().shares.size() - 1);
        synchronized (store()) {
            // Account 13900000001 must already exist; reassigning the share to it makes the id the
            // screen holds belong to someone else.
            share.userId = store().byAccount("13900000001").id;
        }
        click(req, R.id.btn_share_me);
        waitForToast("分享编号无效，请重试");
        // ownShareId stays empty and no popup was ever made, so the refusal stops the flow before
        // the platform chooser.
        assertEquals("", p.ownShareId);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
