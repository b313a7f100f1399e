/*
 * Drives the shop editor and its picker screens through Robolectric against the shared Store,
 * covering four cases. In the first, a VIP user creates a shop with a type, notice, address and
 * three pictures, sees it on the tab, then reopens and renames it. The other three check the name
 * rules, a refused save for a non-VIP, and adding, saving and deleting online-store links. Started
 * screens are only recorded, not run, so the test hands their results back through returnResult
 * and answer. Pictures come from jpeg and are served to the app through albumPick.
 */
package com.example.administrator.wechatstorevip.spread;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopEditActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopLinkActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopNoticeEditActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopTypeActivity;
import com.example.administrator.wechatstorevip.utils.AppUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating and editing the shop (ShopEditActivity, its type, notice and address pickers) and its online-store links. */
public class ShopEditTest extends SpreadTestBase {

    @Test
    public void vipCreatesShopWithPicturesThenEditsIt() throws Exception {
        Store.User u;
        // Each test changes the Store only while holding its lock, as every SpreadTestBase helper
        // does.
        synchronized (store()) {
            u = store().addUser("13811110002", "123456");
            // Setting vip to 1 is what lets the save go through; nonVipCannotCreateShop shows the
            // refusal without it.
            u.vip = 1;
        }
        loginAs("13811110002");
        ActivityController<MainActivity> c = spreadTab();
        MainActivity main = c.get();
        // A VIP with no shop yet gets the create-shop layout, which is the same layout
        // SpreadTabTest expects after paying.
        assertTrue(shown(main, R.id.ll_fragment_spread_layout_finish));
        click(main, R.id.btn_fragment_spread_edit_shop);
        ShopEditActivity edit = (ShopEditActivity) startNext(main);
        // The screen fills its fields after it opens, so the test polls until the phone field
        // holds the login account before typing.
        waitFor(() -> "13811110002".equals(text(edit, R.id.et_activity_edit_shop_info_phone)));
        // A new shop starts with the type 其他, and the link row stays hidden until a shop exists
        // (compare the reopened screen below).
        assertEquals("其他", text(edit, R.id.tv_activity_edit_shop_info_type_name));
        assertFalse(shown(edit, R.id.ll_activity_edit_shop_info_link_layout));
        type(edit, R.id.et_activity_edit_shop_info_name, "小王的店");

        click(edit, R.id.ll_activity_edit_shop_info_type);
        ShopTypeActivity types = (ShopTypeActivity) startNext(edit);
        ListView typeList = (ListView) types.findViewById(R.id.lv_activity_shop_type);
        // The types arrive later, so the test waits until all ten are in the adapter before
        // clicking.
        waitFor(() -> typeList.getAdapter() != null && typeList.getAdapter().getCount() == 10);
        // Position 1 is 美食, which the server stores as typeId 102, as the saved-fields check below
        // expects.
        shadowOf(typeList).performItemClick(1);
        // returnResult finds the newest for-result intent whose class is ShopTypeActivity and
        // passes back the code and data the picker finished with.
        returnResult(edit, types);
        assertEquals("美食", text(edit, R.id.tv_activity_edit_shop_info_type_name));

        click(edit, R.id.ll_activity_edit_shop_info_notice);
        ShopNoticeEditActivity notice = (ShopNoticeEditActivity) startNext(edit);
        type(notice, R.id.et_activity_shop_notice_edit_editor, "新店开张");
        click(notice, R.id.top_save);
        returnResult(edit, notice);
        assertEquals("新店开张", text(edit, R.id.tv_activity_edit_shop_info_notice_text));

        click(edit, R.id.ll_activity_edit_shop_info_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The address dialog's list has no id to look up, so findList searches the dialog's decor
        // view depth-first and takes the first ListView it meets.
        ListView places = findList(dialog.getWindow().getDecorView());
        waitFor(() -> "北京市".equals(visibleTexts(places).get(0)));
        // Picking a province replaces the same list with that province's cities.
        shadowOf(places).performItemClick(2);                  // 河北省
        waitFor(() -> visibleTexts(places).size() > 0 && "石家庄市".equals(visibleTexts(places).get(0)));   // its cities, from the top
        shadowOf(places).performItemClick(0);
        // The city pick ends the selection: the dialog closes, and the province and city are
        // joined with a comma.
        assertFalse(dialog.isShowing());
        assertEquals("河北省,石家庄市", text(edit, R.id.tv_activity_edit_shop_info_address_text));

        // logo and QR code straight from the album; the banner through the cropper, which writes banner.jpg
        click(edit, R.id.ll_activity_edit_shop_info_logo);
        // Each pick gets its own id, so each content Uri serves its own colour and size: a 60x40
        // red logo, a 50x50 blue QR code and a 90x60 green banner.
        answer(edit, Activity.RESULT_OK, albumPick("11", jpeg(60, 40, Color.RED)));
        click(edit, R.id.ll_activity_edit_shop_info_qrcode);
        answer(edit, Activity.RESULT_OK, albumPick("12", jpeg(50, 50, Color.BLUE)));
        click(edit, R.id.rl_activity_edit_shop_info_banner_layout);
        answer(edit, Activity.RESULT_OK, albumPick("13", jpeg(90, 60, Color.GREEN)));
        // With null, lastStarted returns the newest for-result intent of any class. Reading it
        // removes it from Robolectric's list.
        ShadowActivity.IntentForResult crop = lastStarted(edit, null);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // No cropper runs, so the test writes the file the screen expects to read from the root of
        // external storage.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "banner.jpg"))) {
            out.write(jpeg(90, 60, Color.GREEN));
        }
        // The crop result carries an empty Intent, which shows the banner is taken from the file
        // rather than from the result data.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertFalse(shown(edit, R.id.iv_activity_edit_shop_info_camera));

        type(edit, R.id.et_activity_edit_shop_info_qq, "123456");
        click(edit, R.id.top_save);
        // The screen closes itself only after the save succeeds, so waiting for isFinishing waits
        // for the server's reply.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Store.Shop shop = store().shopOf(u);
        assertEquals(shop.id, AppUtils.getShopId(context()));
        // Joining the fields lets one assertion show every saved value at once.
        assertEquals("小王的店|新店开张|河北省,石家庄市|102|13811110002|123456",
                shop.name + "|" + shop.notice + "|" + shop.addr + "|" + shop.typeId + "|" + shop.tel + "|" + shop.qq);
        BufferedImage logo = stored(shop.pic);
        assertEquals(60, logo.getWidth());
        // JPEG shifts colours slightly, so only the top four bits of each channel are compared.
        // For example, red stored as 0xFE0101 still masks to 0xF00000, the same as 0xFF0000; the
        // mask also drops the alpha byte.
        assertEquals(Color.RED.getRGB() & 0xF0F0F0, logo.getRGB(30, 20) & 0xF0F0F0);
        assertEquals(90, stored(shop.banner).getWidth());
        assertEquals(50, stored(shop.qrcode).getWidth());

        // the tab now shows the dashboard with the served logo
        c.pause().resume();
        waitFor(() -> "小王的店".equals(text(main, R.id.tv_spread_shop_info_name)));
        // waitForPicture moves the looper clock 250 ms on each poll until a 60-pixel-wide bitmap
        // is in the view; colorAt reads its centre pixel.
        assertEquals(Color.RED.getRGB() & 0xF0F0F0,
                colorAt(waitForPicture((ImageView) main.findViewById(R.id.civ_spread_shop_logo), 60)) & 0xF0F0F0);

        // editing it later loads it and saves the change; pictures not picked again stay
        click(main, R.id.iv_fragment_spread_edit);
        ShopEditActivity again = (ShopEditActivity) startNext(main);
        waitFor(() -> "小王的店".equals(text(again, R.id.et_activity_edit_shop_info_name)));
        assertEquals("新店开张", text(again, R.id.tv_activity_edit_shop_info_notice_text));
        assertEquals("河北省,石家庄市", text(again, R.id.tv_activity_edit_shop_info_address_text));
        assertEquals("美食", text(again, R.id.tv_activity_edit_shop_info_type_name));
        // The link row appears once the shop exists.
        assertTrue(shown(again, R.id.ll_activity_edit_shop_info_link_layout));
        // The logo name is kept so the test can check that saving without picking a new logo
        // leaves the stored picture as it was.
        String pic = shop.pic;
        type(again, R.id.et_activity_edit_shop_info_name, "小王的新店");
        click(again, R.id.top_save);
        waitFor(again::isFinishing);
        // shop is the Store's own object, so the rename shows in its fields without looking it up
        // again.
        assertEquals("小王的新店", shop.name);
        assertEquals(pic, shop.pic);
        // Saving an existing shop updates it: the user still has exactly one shop.
        assertEquals(1, store().shops.stream().filter(s -> s.userId.equals(u.id)).count());
    }

    @Test
    public void shopNameIsRequiredAndAtMostTwentyCharacters() {
        Store.User u;
        synchronized (store()) {
            u = store().addUser("13811110003", "123456");
            u.vip = 1;
        }
        loginAs("13811110003");
        ShopEditActivity edit = start(ShopEditActivity.class);
        waitFor(() -> "13811110003".equals(text(edit, R.id.et_activity_edit_shop_info_phone)));
        // A name of only spaces counts as empty.
        type(edit, R.id.et_activity_edit_shop_info_name, "   ");
        click(edit, R.id.top_save);
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        // This name is 21 characters and is refused. The next one is exactly 20 and is accepted.
        type(edit, R.id.et_activity_edit_shop_info_name, "一二三四五六七八九十一二三四五六七八九十一");
        click(edit, R.id.top_save);
        assertEquals("店铺名称过长", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_activity_edit_shop_info_name, "一二三四五六七八九十一二三四五六七八九十");
        click(edit, R.id.top_save);
        waitFor(edit::isFinishing);
        // The server sets u.shopId when the shop is created, and the device keeps the same id.
        assertEquals(u.shopId, AppUtils.getShopId(context()));
    }

    @Test
    public void nonVipCannotCreateShop() {
        // This account never gets vip set to 1.
        loginAs("13811110004");
        ShopEditActivity edit = start(ShopEditActivity.class);
        waitFor(() -> "13811110004".equals(text(edit, R.id.et_activity_edit_shop_info_phone)));
        type(edit, R.id.et_activity_edit_shop_info_name, "小店");
        click(edit, R.id.top_save);
        waitForToast("请先开通会员");
        // After the refusal the screen stays open and no shop id is kept; the stored id is an
        // empty string.
        assertFalse(edit.isFinishing());
        assertEquals("", AppUtils.getShopId(context()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the start's screen: five rows do not all fit on it
    public void onlineStoreLinksAddSaveAndDelete() throws Exception {
        // shopOwner gives a logged-in VIP who already has a shop, so the link row is shown once
        // the screen has loaded.
        Store.User u = shopOwner("13811110005", "链接店");
        ShopEditActivity edit = start(ShopEditActivity.class);
        waitFor(() -> shown(edit, R.id.ll_activity_edit_shop_info_link_layout));
        click(edit, R.id.ll_activity_edit_shop_info_link);
        ShopLinkActivity links = (ShopLinkActivity) startNext(edit);
        ListView list = (ListView) links.findViewById(R.id.lv_activity_shop_link_list);
        // the stored list (empty) replaces the rows when it arrives: wait for it before adding
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getAdapter().getCount());

        String[] platforms = {"淘宝", "京东", "微店", "拼多多", "有赞"};
        for (int i = 0; i < platforms.length; i++) {
            click(links, R.id.ll_activity_shop_link_add);
            // The row count is copied into a final local so the lambda can read it.
            final int rows = i + 1;
            waitFor(() -> list.getChildCount() == rows);
            typeIn(list.getChildAt(i), R.id.et_item_shop_link_platform, platforms[i]);
            typeIn(list.getChildAt(i), R.id.et_item_shop_link_name, platforms[i] + "链接店");
            // The fifth row (i = 4, 有赞) is left without an address, so the first save must be
            // refused.
            if (i < 4) {
                typeIn(list.getChildAt(i), R.id.et_item_shop_link_address, "https://shop.example/" + i);
            }
        }
        click(links, R.id.top_save);
        // An incomplete row opens the tip dialog and nothing reaches the server.
        assertEquals("请完整填写所有内容", dialogText(R.id.tv_dialog_tip_content));
        assertTrue(store().links.isEmpty());

        typeIn(list.getChildAt(4), R.id.et_item_shop_link_address, "https://shop.example/4");
        click(links, R.id.top_save);
        waitFor(links::isFinishing);
        // The links are saved in row order, so index 4 is the last row added.
        assertEquals(5, store().links.size());
        assertEquals("有赞|有赞链接店", store().links.get(4).platform + "|" + store().links.get(4).name);

        // Opening the screen again loads the five stored links as rows.
        ShopLinkActivity again = start(ShopLinkActivity.class);
        ListView stored = (ListView) again.findViewById(R.id.lv_activity_shop_link_list);
        waitFor(() -> stored.getChildCount() == 5);
        // text finds the first matching view, which is the platform field of the first row.
        assertEquals("淘宝", text(again, R.id.et_item_shop_link_platform));
        stored.getChildAt(0).findViewById(R.id.ll_item_shop_link_remove).performClick();
        assertEquals("您确定删除该网店信息吗？", dialogText(R.id.tv_select));
        dialogClick(R.id.sure);
        // Once the removal of 淘宝 is confirmed, the adapter drops to four rows and the server does
        // too, so 京东 is now first.
        waitFor(() -> stored.getAdapter().getCount() == 4);
        assertEquals(4, store().links.size());
        assertEquals("京东", store().links.get(0).platform);
    }
}
