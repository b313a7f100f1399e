/*
 * Drives the shop owner's goods screens under Robolectric against the stub server's Store. It
 * covers the category grid (add, edit, reorder, delete), goods upload with an album or camera
 * picture and the permission screen between them, editing, taking goods off sale and back on sale,
 * deleting, and the goods picker's result. Each test makes its own shop owner, seeds categories or
 * goods through the base-class helpers, opens a screen, then checks both the views and what landed
 * in store(). Results show up after the clicks, so checks go through waitFor, and delayed UI work
 * such as dialog dismissal is run with later. Grid and list indexes within a test depend on the
 * order built up by the earlier steps.
 */
package com.example.administrator.wechatstorevip.spread;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.activity.spread.GoodsClassMangerActivity;
import com.example.administrator.wechatstorevip.activity.spread.GoodsMangerActivity;
import com.example.administrator.wechatstorevip.activity.spread.UploadShopInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods categories (GoodsClassMangerActivity) and goods (GoodsMangerActivity, UploadShopInfoActivity). */
public class GoodsTest extends SpreadTestBase {

    /**
     * The one permission the album path asks for. It is passed both to the shadow application's
     * grant and to onRequestPermissionsResult so the two agree.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Goods management as the tab's 商品管理 opens it. */
    private ActivityController<Activity> goodsManager() throws Exception {
        // The goods entry is clicked only after the tab's default layout is shown. next hands back
        // the started activity's controller, so callers can later pause and resume it through
        // backTo.
        ActivityController<MainActivity> tab = spreadTab();
        waitFor(() -> shown(tab.get(), R.id.ll_fragment_spread_layout_default));
        click(tab.get(), R.id.ll_spread_menu_goods);
        return next(tab.get());
    }

    /** Back on goods management: it reloads (a new category adapter) and lays out the rows. */
    private void backTo(ActivityController<Activity> screen, ListView categories, ListView goods) {
        // The adapter object is kept so the wait can tell a fresh load (a new adapter) from the
        // old one. Comparing counts alone could pass before the reload happens.
        Object before = categories.getAdapter();
        screen.pause().resume();
        // It also waits until every adapter row has a child view, so callers can index
        // goods.getChildAt straight away.
        waitFor(() -> categories.getAdapter() != before && goods.getChildCount() == goods.getAdapter().getCount());
    }

    /**
     * Advances the main looper's clock, running delayed tasks posted in that span. The tests use
     * 600 ms before checking that a dialog or popup has closed.
     */
    private void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Fills and confirms the category dialog that is showing. */
    private void fillCategory(AlertDialog d, String name, String order) {
        ((TextView) d.findViewById(R.id.et_dialog_goods_class_edit_name)).setText(name);
        ((TextView) d.findViewById(R.id.et_dialog_goods_class_edit_order)).setText(order);
        // On invalid input a tip appears and this dialog stays open, so the same dialog can be
        // filled and confirmed again.
        d.findViewById(R.id.sure).performClick();
    }

    /**
     * Reads the label of the i-th laid-out cell. Callers wait on the grid's child count first so
     * the index exists.
     */
    private static String cell(GridView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.tv_item_goods_class_manager)).getText().toString();
    }

    @Test
    public void categoriesAddEditAndDeleteByLongPress() throws Exception {
        Store.User u = shopOwner("13811110101", "分类店");
        Activity goods = goodsManager().get();
        click(goods, R.id.tv_activity_goods_manager_category_add);
        GoodsClassMangerActivity classes = (GoodsClassMangerActivity) startNext(goods);
        GridView grid = (GridView) classes.findViewById(R.id.gv_activity_goods_class_manager);
        waitFor(() -> grid.getChildCount() == 1);                  // the add cell alone

        // The add cell sits after the categories. With none it is child 0, with one it is child 1,
        // and with two it is child 2.
        grid.getChildAt(0).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新分类", ((TextView) add.findViewById(R.id.title)).getText().toString());
        // An empty name is refused with a tip before the order is looked at.
        fillCategory(add, "", "1");
        assertEquals("请输入分类名称", dialogText(R.id.tv_dialog_tip_content));
        fillCategory(add, "热卖", "2");
        waitFor(() -> grid.getChildCount() == 2);
        // Lets the dialog's delayed dismissal run before asserting that it is closed.
        later(600);
        assertFalse(add.isShowing());
        grid.getChildAt(1).performClick();
        fillCategory(ShadowAlertDialog.getLatestAlertDialog(), "新品", "1");
        // Order 1 puts 新品 ahead of 热卖 (order 2), so the add cell moves to index 2.
        waitFor(() -> grid.getChildCount() == 3);
        later(600);
        assertEquals("新品", cell(grid, 0));                        // ordered by TYPE_ORDER
        assertEquals("热卖", cell(grid, 1));

        // Index 1 is now 热卖. Clicking a category cell opens the 修改分类 dialog prefilled with its
        // name.
        grid.getChildAt(1).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改分类", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("热卖", ((TextView) edit.findViewById(R.id.et_dialog_goods_class_edit_name)).getText().toString());
        // Order 0 puts 爆款 ahead of 新品 (order 1), so cell 0 changes once the grid reloads.
        fillCategory(edit, "爆款", "0");
        waitFor(() -> "爆款".equals(cell(grid, 0)));
        later(600);
        // Editing changes the existing record rather than adding one, so the shop still has two
        // categories.
        assertEquals(2, store().goodsTypes.stream().filter(t -> t.shopId.equals(u.shopId)).count());

        // After the reorder, index 1 is 新品. performLongClick returns true only when a listener
        // consumed the press.
        assertTrue(grid.getChildAt(1).performLongClick());
        assertEquals("您确定删除<新品>吗？", dialogText(R.id.tv_select));
        dialogClick(R.id.sure);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("爆款", cell(grid, 0));
        assertEquals(1, store().goodsTypes.stream().filter(t -> t.shopId.equals(u.shopId)).count());
    }

    @Test
    public void categoryOrderMustBeAWholeNumberAndAFullCategoryStays() throws Exception {
        Store.User u = shopOwner("13811110102", "分类店二");
        // One category holding one goods item: the grid shows it plus the add cell at index 1.
        goods(category(u, "热卖", "1"), "茶叶", "20");
        GoodsClassMangerActivity classes = start(GoodsClassMangerActivity.class);
        GridView grid = (GridView) classes.findViewById(R.id.gv_activity_goods_class_manager);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        // The order is checked after the name. Empty gives one tip, while -1 and a non-number both
        // give the whole-number tip. None of these creates a category.
        fillCategory(add, "新品", "");
        assertEquals("请输入分类排序", dialogText(R.id.tv_dialog_tip_content));
        fillCategory(add, "新品", "-1");
        assertEquals("排序值请输入正整数", dialogText(R.id.tv_dialog_tip_content));
        fillCategory(add, "新品", "abc");
        assertEquals("排序值请输入正整数", dialogText(R.id.tv_dialog_tip_content));
        assertEquals(1, store().goodsTypes.stream().filter(t -> t.shopId.equals(u.shopId)).count());

        // A category that still has goods is not deleted: a toast appears and the count stays 1.
        grid.getChildAt(0).performLongClick();
        dialogClick(R.id.sure);
        waitForToast("请先删除该分类下的商品");
        assertEquals(1, store().goodsTypes.stream().filter(t -> t.shopId.equals(u.shopId)).count());
    }

    @Test
    public void goodsUploadFromAlbumEditOffAndOnSaleDelete() throws Exception {
        Store.User u = shopOwner("13811110103", "商品店");
        category(u, "热卖", "1");
        Store.GoodsType fresh = category(u, "新品", "2");
        ActivityController<Activity> managerScreen = goodsManager();
        Activity manager = managerScreen.get();
        ListView categories = (ListView) manager.findViewById(R.id.lv_activity_goods_manager_category_list);
        ListView goods = (ListView) manager.findViewById(R.id.lv_activity_goods_manager_goods_list);
        // Two categories are listed. The first one is selected and has no goods, so the goods
        // adapter is empty.
        waitFor(() -> categories.getChildCount() == 2);
        assertEquals(0, goods.getAdapter().getCount());

        // Upload opens with the selected category (热卖) filled in. Saving without a picture is
        // refused before any text field is checked.
        click(manager, R.id.ll_activity_goods_manager_update);
        UploadShopInfoActivity up = (UploadShopInfoActivity) startNext(manager);
        assertEquals("热卖", text(up, R.id.tv_activity_upload_shop_info_category_name));
        click(up, R.id.top_save);
        assertEquals("请选择商品图片", ShadowToast.getTextOfLatestToast());

        // 相册: the storage permission is asked for first, then the album opens
        click(up, R.id.iv_activity_upload_shop_info_photo);
        dialogClick(R.id.cancel);
        PermissionsActivity perm = (PermissionsActivity) startNext(up);
        // Granting the permission in the shadow application and then answering GRANTED makes the
        // permission screen finish. returnResult passes its result back, so the upload screen goes
        // on to open the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        perm.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(perm.isFinishing());
        returnResult(up, perm);
        // The latest activity started for result is the album pick.
        ShadowActivity.IntentForResult pick = lastStarted(up, null);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 40x40 orange JPEG comes back as the pick, after which the photo view is no longer
        // shown.
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, albumPick("21", jpeg(40, 40, Color.ORANGE)));
        assertFalse(shown(up, R.id.iv_activity_upload_shop_info_photo));

        type(up, R.id.et_activity_upload_shop_info_name, "龙井");
        type(up, R.id.et_activity_upload_shop_info_summary, "明前新茶");
        type(up, R.id.et_activity_upload_shop_info_price, "88");
        type(up, R.id.et_activity_upload_shop_info_dis_price, "99");
        // The category row opens a popup listing both categories. Picking index 1 (新品) closes it
        // after the delayed dismissal and changes the label.
        click(up, R.id.ll_activity_upload_shop_info_category);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView popupList = (ListView) popup.getContentView().findViewById(R.id.lv_dialog_goods_class_list_list);
        waitFor(() -> popupList.getAdapter() != null && popupList.getAdapter().getCount() == 2);
        shadowOf(popupList).performItemClick(1);
        later(600);
        assertFalse(popup.isShowing());
        assertEquals("新品", text(up, R.id.tv_activity_upload_shop_info_category_name));
        ((RadioButton) up.findViewById(R.id.rb_activity_upload_shop_info_yes)).setChecked(true);
        // With 是 checked, the record gets hot "0". sts "0" is the on-sale value that 下架 later
        // turns into "1". typeId comes from the popup choice, not the preselected category.
        click(up, R.id.top_save);
        waitFor(up::isFinishing);
        Store.Goods g = store().goods.stream().filter(x -> x.shopId.equals(u.shopId)).findFirst().get();
        assertEquals("龙井|明前新茶|88|99|0|0|" + fresh.id,
                g.name + "|" + g.summary + "|" + g.price + "|" + g.disPrice + "|" + g.hot + "|" + g.sts + "|" + g.typeId);
        // stored loads the uploaded picture. A width of 40 shows the picked image itself was
        // uploaded.
        assertEquals(40, stored(g.url).getWidth());

        // back in the list: the category picked before (热卖) stays chosen; 新品 shows the new goods
        backTo(managerScreen, categories, goods);
        assertEquals(0, goods.getAdapter().getCount());
        // Selecting 新品 lists the new goods: its price with a ￥ prefix and the hot marker visible.
        shadowOf(categories).performItemClick(1);
        waitFor(() -> goods.getChildCount() == 1);
        View row = goods.getChildAt(0);
        assertEquals("龙井", ((TextView) row.findViewById(R.id.tv_item_good_name)).getText().toString());
        assertEquals("￥88", ((TextView) row.findViewById(R.id.tv_item_good_price)).getText().toString());
        assertTrue(row.findViewById(R.id.iv_item_good_hot).getVisibility() == View.VISIBLE);
        // JPEG shifts colours a little, so only the top four bits of each channel are compared.
        // For example, ORANGE (255,200,0) masks to 0xF0C000.
        assertEquals(Color.ORANGE.getRGB() & 0xF0F0F0,
                colorAt(waitForPicture((ImageView) row.findViewById(R.id.iv_item_good_image), 40)) & 0xF0F0F0);

        // edit: the form is filled from the row; a changed price is saved, the picture kept
        row.findViewById(R.id.ll_item_good_edit).performClick();
        // The edit form is filled from the row. The status button reads 下架 because the goods is on
        // sale.
        UploadShopInfoActivity edit = (UploadShopInfoActivity) startNext(manager);
        assertEquals("龙井", text(edit, R.id.et_activity_upload_shop_info_name));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_activity_upload_shop_info_yes)).isChecked());
        assertEquals("下架", text(edit, R.id.tv_activity_upload_shop_info_unsale));
        // The URL is kept to show that saving without a new picture leaves it unchanged.
        String pic = g.url;
        type(edit, R.id.et_activity_upload_shop_info_price, "77");
        click(edit, R.id.top_save);
        waitFor(edit::isFinishing);
        assertEquals("77", g.price);
        assertEquals(pic, g.url);

        // 下架, then 上架
        backTo(managerScreen, categories, goods);
        goods.getChildAt(0).findViewById(R.id.ll_item_good_edit).performClick();
        UploadShopInfoActivity off = (UploadShopInfoActivity) startNext(manager);
        // 下架 asks for confirmation. Confirming saves sts "1" and finishes the screen.
        click(off, R.id.tv_activity_upload_shop_info_unsale);
        assertEquals("您确定要下架该商品吗？", dialogText(R.id.tv_select));
        dialogClick(R.id.sure);
        waitFor(off::isFinishing);
        assertEquals("1", g.sts);
        backTo(managerScreen, categories, goods);
        goods.getChildAt(0).findViewById(R.id.ll_item_good_edit).performClick();
        UploadShopInfoActivity on = (UploadShopInfoActivity) startNext(manager);
        // The next edit screen labels the same button 上架, and confirming sets sts back to "0".
        assertEquals("上架", text(on, R.id.tv_activity_upload_shop_info_unsale));
        click(on, R.id.tv_activity_upload_shop_info_unsale);
        dialogClick(R.id.sure);
        waitFor(on::isFinishing);
        assertEquals("0", g.sts);

        // 删除
        backTo(managerScreen, categories, goods);
        goods.getChildAt(0).findViewById(R.id.ll_item_good_edit).performClick();
        UploadShopInfoActivity del = (UploadShopInfoActivity) startNext(manager);
        // Confirmed deletion removes the record, and after the reload the list is empty.
        click(del, R.id.tv_activity_upload_shop_info_delete);
        assertEquals("确定删除该产品吗？", dialogText(R.id.tv_select));
        dialogClick(R.id.sure);
        waitFor(del::isFinishing);
        assertNull(store().goods(g.id));
        backTo(managerScreen, categories, goods);
        assertEquals(0, goods.getAdapter().getCount());
    }

    @Test
    public void uploadNeedsACategoryFirst() throws Exception {
        // A shop with no categories at all.
        shopOwner("13811110104", "空店");
        Activity manager = goodsManager().get();
        ListView categories = (ListView) manager.findViewById(R.id.lv_activity_goods_manager_category_list);
        // Waits until the category load has finished, since the upload check depends on it.
        waitFor(() -> categories.getAdapter() != null);
        click(manager, R.id.ll_activity_goods_manager_update);
        assertEquals("请先创建商品分类", dialogText(R.id.tv_dialog_tip_content));
        // Only the tip appears; no screen is started.
        assertNull(shadowOf(manager).getNextStartedActivity());
    }

    @Test
    public void uploadChecksNameFeatureAndPriceInTurn() throws Exception {
        Store.User u = shopOwner("13811110105", "检查店");
        Store.GoodsType t = category(u, "热卖", "1");
        // Storage is granted beforehand, so choosing the album skips the permission screen and
        // answer hands the pick straight to the upload screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        UploadShopInfoActivity up = start(UploadShopInfoActivity.class, new Intent(context(), UploadShopInfoActivity.class)
                .putExtra("type_id", t.id).putExtra("type_name", t.name));
        click(up, R.id.iv_activity_upload_shop_info_photo);
        dialogClick(R.id.cancel);                                   // 相册, already allowed
        answer(up, Activity.RESULT_OK, albumPick("31", jpeg(30, 30, Color.CYAN)));
        // Saving checks name, feature and price in that order, and each attempt reports only the
        // first one that is empty.
        click(up, R.id.top_save);
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        type(up, R.id.et_activity_upload_shop_info_name, "绿茶");
        click(up, R.id.top_save);
        assertEquals("请填写商品特色", ShadowToast.getTextOfLatestToast());
        type(up, R.id.et_activity_upload_shop_info_summary, "清香");
        click(up, R.id.top_save);
        assertEquals("请填写商品价格", ShadowToast.getTextOfLatestToast());
        type(up, R.id.et_activity_upload_shop_info_price, "12");
        click(up, R.id.top_save);
        waitFor(up::isFinishing);
        Store.Goods g = store().goods.stream().filter(x -> x.shopId.equals(u.shopId)).findFirst().get();
        assertEquals("1", g.hot);                                   // 否 is checked unless changed
        assertEquals(30, stored(g.url).getWidth());
    }

    @Test
    public void cameraPictureAfterThePermissionIsGranted() throws Exception {
        Store.User u = shopOwner("13811110106", "拍照店");
        Store.GoodsType t = category(u, "热卖", "1");
        UploadShopInfoActivity up = start(UploadShopInfoActivity.class, new Intent(context(), UploadShopInfoActivity.class)
                .putExtra("type_id", t.id).putExtra("type_name", t.name));
        click(up, R.id.iv_activity_upload_shop_info_photo);
        dialogClick(R.id.sure);                                     // 拍照
        PermissionsActivity perm = (PermissionsActivity) startNext(up);
        // The camera path asks for CAMERA and storage together, and both are granted.
        String[] camera = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        perm.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        returnResult(up, perm);
        ShadowActivity.IntentForResult capture = lastStarted(up, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "head.jpg"))) {
            out.write(jpeg(36, 24, Color.MAGENTA));                 // what the camera writes
        }
        // The result carries no data, so the upload screen reads the picture from head.jpg. A
        // stored width of 36 confirms it used that file.
        shadowOf(up).receiveResult(capture.intent, Activity.RESULT_OK, null);
        type(up, R.id.et_activity_upload_shop_info_name, "相机");
        type(up, R.id.et_activity_upload_shop_info_summary, "高清");
        type(up, R.id.et_activity_upload_shop_info_price, "999");
        click(up, R.id.top_save);
        waitFor(up::isFinishing);
        Store.Goods g = store().goods.stream().filter(x -> x.shopId.equals(u.shopId)).findFirst().get();
        assertEquals(36, stored(g.url).getWidth());
    }

    @Test
    public void permissionScreenAnswersDeniedOnRefusalAndOnBack() throws Exception {
        shopOwner("13811110107", "拒绝店");
        // Started without extras; no save is reached in this test.
        UploadShopInfoActivity up = start(UploadShopInfoActivity.class);
        click(up, R.id.iv_activity_upload_shop_info_photo);
        dialogClick(R.id.cancel);
        PermissionsActivity refused = (PermissionsActivity) startNext(up);
        // A denial finishes the permission screen with PERMISSIONS_DENIED, and the upload screen
        // then starts no album.
        refused.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(refused).getResultCode());
        returnResult(up, refused);
        assertNull(lastStarted(up, null));                          // no album

        click(up, R.id.iv_activity_upload_shop_info_photo);
        dialogClick(R.id.cancel);
        PermissionsActivity back = (PermissionsActivity) startNext(up);
        // Pressing back also finishes the screen with PERMISSIONS_DENIED.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(back).getResultCode());
    }

    @Test
    public void promotedGoodsCannotBeDeleted() throws Exception {
        Store.User u = shopOwner("13811110108", "推广店");
        Store.Goods g = goods(category(u, "热卖", "1"), "茶具", "50");
        // Holding the store's monitor makes the balance change and the promotion one step for any
        // code synchronizing on the same store. The balance is set to 10 before the goods is
        // promoted.
        synchronized (store()) {
            u.balance = 10;
            store().promote(u, 2, g.id, 5);
        }
        Activity manager = goodsManager().get();
        ListView goods = (ListView) manager.findViewById(R.id.lv_activity_goods_manager_goods_list);
        waitFor(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).findViewById(R.id.ll_item_good_edit).performClick();
        UploadShopInfoActivity edit = (UploadShopInfoActivity) startNext(manager);
        // Deleting promoted goods is refused with a toast. The edit screen stays open and the
        // record stays in the store.
        click(edit, R.id.tv_activity_upload_shop_info_delete);
        dialogClick(R.id.sure);
        waitForToast("该商品已有推广记录，不能删除");
        assertFalse(edit.isFinishing());
        assertEquals(g, store().goods(g.id));
    }

    @Test
    public void goodsPickerAnswersPosterEditorsWith300AndSelectModeWithOk() throws Exception {
        Store.User u = shopOwner("13811110109", "选择店");
        Store.Goods g = goods(category(u, "热卖", "1"), "茶杯", "15");
        // Runs the same picker flow twice: once with no mode extra and once with "select".
        for (String mode : new String[]{null, "select"}) {
            Intent intent = new Intent(context(), GoodsMangerActivity.class);
            if (mode != null) {
                intent.putExtra("mode", mode);
            }
            GoodsMangerActivity picker = start(GoodsMangerActivity.class, intent);
            ListView goods = (ListView) picker.findViewById(R.id.lv_activity_goods_manager_goods_list);
            waitFor(() -> goods.getChildCount() == 1);
            // In both modes the row's bottom bar is hidden, and tapping the top part finishes at
            // once with goods_id. Only the result code differs: 300 with no mode, RESULT_OK with
            // select.
            assertFalse(goods.getChildAt(0).findViewById(R.id.ll_item_good_bottom).isShown());
            goods.getChildAt(0).findViewById(R.id.ll_item_good_top).performClick();
            assertTrue(picker.isFinishing());
            assertEquals(mode == null ? 300 : Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertEquals(g.id, shadowOf(picker).getResultIntent().getStringExtra("goods_id"));
        }
    }
}
