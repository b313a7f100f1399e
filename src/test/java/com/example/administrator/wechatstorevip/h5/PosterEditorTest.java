/*
 * Drives the four poster editors end to end: a shop owner is seeded in the server's Store, an
 * editor is opened from MouldLibraryActivity, and its pickers run as real child activities whose
 * results are handed back by hand. Tapping tv_create_post must either show a refusal toast and
 * save nothing, or save a poster on the server and start H5PostPromotionActivity with its ids. The
 * saved poster is then reopened by PT_ID and theme and its fields compared. Other tests open each
 * editor in each theme and open posters of another user or of no one.
 */
package com.example.administrator.wechatstorevip.h5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5FullReductionPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5PostPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5ShopPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5SingleProductPromotionActivity;
import com.example.administrator.wechatstorevip.activity.spread.MouldLibraryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four poster editors, opened from a template, saved with savePosterSm and opened again. */
public class PosterEditorTest extends AppTestBase {

    /** A shop owner with a goods item, library pictures of three kinds and two copywriting texts. */
    private Store.User owner(String phone) {
        // All seeding happens under the store's lock, so the server never sees a shop without its
        // goods type, goods item or library records.
        synchronized (store()) {
            Store.User u = store().addUser(phone, "123456");
            u.vip = 1;
            Store.Shop s = new Store.Shop();
            s.id = store().newId();
            s.userId = u.id;
            s.name = "小店";
            store().shops.add(s);
            // shopId ties the account to the shop; loginAs later stores it as shop_id in the app's
            // preferences.
            u.shopId = s.id;
            Store.GoodsType t = new Store.GoodsType();
            t.id = store().newId();
            t.shopId = s.id;
            t.name = "新品";
            store().goodsTypes.add(t);
            Store.Goods g = new Store.Goods();
            g.id = store().newId();
            g.shopId = s.id;
            g.typeId = t.id;
            g.name = "围巾";
            g.summary = "羊毛围巾";
            // Prices are strings: the editors show price as is in tv_goods_price (88.00) and
            // disPrice with a ￥ prefix in tv_last_price (￥99.00), as the assertions below expect.
            g.price = "88.00";
            g.disPrice = "99.00";
            g.url = "seed-2E9E4A.png";
            store().goods.add(g);
            // One record for each of the three picture kinds plus two DOC_TEXT records; each
            // picture grid then holds exactly one item, and the copywriting list holds two rows.
            String[][] pics = {{"SHOP_PIC", "seed-E3393C.png"}, {"SHOP_KEY_PIC", "seed-E8A100.png"},
                    {"SHOP_WEIXIN_PIC", "seed-000000.png"}, {"DOC_TEXT", "春季上新"}, {"DOC_TEXT", "全场八折"}};
            for (String[] p : pics) {
                Store.DataRecord d = new Store.DataRecord();
                d.id = store().newId();
                d.userId = u.id;
                d.option = p[0];
                d.msg = p[1];
                store().data.add(d);
            }
        }
        // loginAs finds the account just made, so it only adds a token and the app-side login.
        return loginAs(phone);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity caller, Activity child) {
        // Checking isFinishing first proves the child really called finish; receiveResult would
        // deliver whatever result was set either way.
        assertTrue(child.isFinishing());
        // Activities built separately by Robolectric do not pass results to each other, so the
        // caller's onActivityResult is called by hand. The child's own starting intent is passed
        // so the shadow can match it to the request code the caller used.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private void waitForItems(Activity a, int listId, int count) {
        // Waits for an exact count, not a minimum, so a list that grows past the expected size
        // fails at the timeout.
        waitFor(() -> ((AdapterView<?>) a.findViewById(listId)).getAdapter().getCount() == count);
    }

    /** Row i of a list, as its adapter draws it (listeners and all). */
    private static View row(Activity a, int listId, int i) {
        AdapterView<?> list = a.findViewById(listId);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A fresh row is built with no recycled view; clicks on its children reach the adapter's
        // listeners even though the row is not attached to the list.
        return adapter.getView(i, null, list);
    }

    private static void tapItem(Activity a, int listId, int i) {
        AdapterView<?> list = a.findViewById(listId);
        // A null view and id 0 are enough: this calls the list's OnItemClickListener for position
        // i, as a tap would, without a laid-out row.
        list.performItemClick(null, i, 0);
    }

    /** Opens the picture library from the editor's view and picks the first picture of the grid. */
    private void pickPicture(Activity editor, View opener, int gridId) throws Exception {
        opener.performClick();
        Activity library = startNext(editor);
        // The grid holds exactly one picture, the single library record of that kind, so position
        // 0 is always the seeded picture.
        waitForItems(library, gridId, 1);
        tapItem(library, gridId, 0);
        returnTo(editor, library);
    }

    /** Opens the template of this grid and position in the template library: the editor it starts. */
    private Activity fromTemplate(int gridId, int position) throws Exception {
        MouldLibraryActivity templates = start(MouldLibraryActivity.class);
        // Each template grid must show four templates. The EP_IDs the tests expect end in position
        // plus one: position 1 of the sale grid saves as 3-2, position 0 of the shop grid as 1-1.
        waitForItems(templates, gridId, 4);
        tapItem(templates, gridId, position);
        return startNext(templates);
    }

    /** Picks the owner's goods item in the goods list that the editor's view opens. */
    private void pickGoods(Activity editor, View opener) throws Exception {
        opener.performClick();
        Activity goods = startNext(editor);
        waitForItems(goods, R.id.lv_activity_goods_manager_goods_list, 1);
        // The pick goes through the row's ll_item_good_top view, so the row is drawn through the
        // adapter to reach that view's listener.
        row(goods, R.id.lv_activity_goods_manager_goods_list, 0).findViewById(R.id.ll_item_good_top).performClick();
        returnTo(editor, goods);
    }

    /** Taps 生成海报 and expects this toast, nothing sent. */
    private void createRefused(Activity editor, String toast) {
        // The poster count before and after shows that nothing reached the store; the toast is
        // read straight after the tap, so the refusal must come without a server round trip.
        int posters = store().posters.size();
        click(editor, R.id.tv_create_post);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(posters, store().posters.size());
    }

    /** Taps 生成海报, waits for H5PostPromotionActivity and answers the saved poster. */
    private Store.Poster created(Activity editor, String epId) {
        click(editor, R.id.tv_create_post);
        // Saving goes through the server, and the editor finishes only after the answer, so the
        // looper is pumped until then.
        waitFor(editor::isFinishing);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(H5PostPromotionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(epId, next.getStringExtra("EP_ID"));
        // PT_ID names the poster the server just stored; looking it up lets callers compare the
        // saved fields.
        Store.Poster p = store().poster(next.getStringExtra("PT_ID"));
        assertEquals(epId, p.epId);
        return p;
    }

    private <T extends Activity> T reopen(Class<T> cls, Store.Poster p, String theme) {
        // PT_ID makes the editor load the saved poster; theme is always passed as a string in
        // these tests.
        return start(cls, new Intent(context(), cls).putExtra("PT_ID", p.id).putExtra("theme", theme));
    }

    @Test
    public void discountEditorSavesPosterAndShowsItAgain() throws Exception {
        owner("13700000001");
        Activity editor = fromTemplate(R.id.gv_sale_haibao, 1);
        assertEquals(H5DiscountPromotionActivity.class, editor.getClass());

        // TG_TITLE opens the copywriting list, whose two rows are the owner's DOC_TEXT records;
        // row 1, 全场八折, becomes the title.
        click(editor, R.id.TG_TITLE);
        Activity texts = startNext(editor);
        waitForItems(texts, R.id.list_view, 2);
        tapItem(texts, R.id.list_view, 1);
        click(texts, R.id.btnTextOK);
        returnTo(editor, texts);
        assertEquals("全场八折", text(editor, R.id.TG_TITLE));

        pickPicture(editor, editor.findViewById(R.id.SHOP_PIC), R.id.head_gridView);
        pickPicture(editor, editor.findViewById(R.id.img_shop_header), R.id.color_gridView);
        pickPicture(editor, editor.findViewById(R.id.img_erweima), R.id.zxing_gridView);
        type(editor, R.id.et_tel, "13700000001");
        type(editor, R.id.et_weixin, "shop0001");
        pickGoods(editor, editor.findViewById(R.id.btn_add_goods));
        // Four rows: the template's three default goods plus the picked item, which lands last at
        // index 3 and shows its disPrice.
        waitForItems(editor, R.id.GOODS_, 4);
        assertEquals("￥99.00", ((TextView) row(editor, R.id.GOODS_, 3).findViewById(R.id.tv_last_price)).getText().toString());
        // The default goods are still present, so saving is refused.
        createRefused(editor, "请替换或删除默认商品");
        // Deleting row 0 three times removes the three defaults, each delete shifting the rest up,
        // and leaves only the picked item.
        for (int i = 0; i < 3; i++) {
            row(editor, R.id.GOODS_, 0).findViewById(R.id.btn_delete_goods).performClick();
        }
        Store.Poster saved = created(editor, "3-2");
        // A freshly saved poster is expected to have sts 1; PosterPublishTest expects 2 after paid
        // publishing.
        assertEquals(1, saved.sts);
        assertEquals("全场八折", saved.title);

        // Reopened with theme 2, matching the template position 1 chosen above.
        Activity reopened = reopen(H5DiscountPromotionActivity.class, saved, "2");
        waitForItems(reopened, R.id.GOODS_, 1);
        assertEquals("全场八折", text(reopened, R.id.TG_TITLE));
        View goodsRow = row(reopened, R.id.GOODS_, 0);
        assertEquals("围巾", ((TextView) goodsRow.findViewById(R.id.tv_goosds_title)).getText().toString());
        assertEquals("88.00", ((TextView) goodsRow.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("￥99.00", ((TextView) goodsRow.findViewById(R.id.tv_last_price)).getText().toString());

        // saved again as it is shown: its pictures, phone and WeChat id are kept
        Store.Poster again = created(reopened, "3-2");
        // Saving sends what the editor shows, so a reopened poster must carry over every loaded
        // field; the separate WeChat id check keeps two empty values from passing as equal.
        for (String key : new String[]{"SHOP_PIC", "SHOP_KEY_PIC", "SHOP_WEIXIN_PIC", "SHOP_TEL", "SHOP_WEIXIN"}) {
            assertEquals(saved.fields.get(key), again.fields.get(key));
        }
        assertEquals("shop0001", again.fields.get("SHOP_WEIXIN"));
    }

    @Test
    public void shopEditorAsksForPicturesInOrderThenReplacesItsPlaceholder() throws Exception {
        owner("13700000002");
        Activity editor = fromTemplate(R.id.gv_shop_spread_haibao, 0);
        assertEquals(H5ShopPromotionActivity.class, editor.getClass());
        // The shop editor checks its three pictures in a fixed order (head picture, feature
        // picture, WeChat QR code) and names the first one missing. Only then does the
        // default-goods refusal come.
        createRefused(editor, "请上传店铺头像");
        pickPicture(editor, editor.findViewById(R.id.SHOP_PIC), R.id.head_gridView);
        createRefused(editor, "请上传店铺特色图片");
        pickPicture(editor, editor.findViewById(R.id.img_shop_header), R.id.color_gridView);
        createRefused(editor, "请上传微信二维码");
        pickPicture(editor, editor.findViewById(R.id.img_erweima), R.id.zxing_gridView);
        createRefused(editor, "请替换或删除默认商品");

        // Here row 0's update button swaps the single default row for the owner's item instead of
        // adding one, so saving is allowed.
        pickGoods(editor, row(editor, R.id.GOODS_, 0).findViewById(R.id.btn_update_goods));
        Store.Poster p = created(editor, "1-1");
        // The saved fields hold the full URLs the server builds from the seeded file names: the
        // head grid gives SHOP_PIC, the color grid SHOP_KEY_PIC and the zxing grid
        // SHOP_WEIXIN_PIC.
        assertEquals(server.picUrl("seed-E3393C.png"), p.fields.get("SHOP_PIC"));
        assertEquals(server.picUrl("seed-E8A100.png"), p.fields.get("SHOP_KEY_PIC"));
        assertEquals(server.picUrl("seed-000000.png"), p.fields.get("SHOP_WEIXIN_PIC"));

        Activity reopened = reopen(H5ShopPromotionActivity.class, p, "1");
        waitForItems(reopened, R.id.GOODS_, 1);
        View goodsRow = row(reopened, R.id.GOODS_, 0);
        assertEquals("围巾", ((TextView) goodsRow.findViewById(R.id.tv_goosds_title)).getText().toString());
        assertEquals("88.00", ((TextView) goodsRow.findViewById(R.id.tv_goods_price)).getText().toString());
        // Saving the reopened poster again must keep the QR code URL it loaded.
        assertEquals(p.fields.get("SHOP_WEIXIN_PIC"), created(reopened, "1-1").fields.get("SHOP_WEIXIN_PIC"));
    }

    @Test
    public void singleEditorNeedsItsProductAndRealAdPictures() throws Exception {
        owner("13700000003");
        // Position 2 of the single-product grid, saved below as 2-3 and reopened with theme 3.
        Activity editor = fromTemplate(R.id.gv_alone_haibao, 2);
        assertEquals(H5SingleProductPromotionActivity.class, editor.getClass());
        createRefused(editor, "请上传店铺头像");
        pickPicture(editor, editor.findViewById(R.id.SHOP_PIC), R.id.head_gridView);
        createRefused(editor, "请上传微信二维码");
        pickPicture(editor, editor.findViewById(R.id.img_erweima), R.id.zxing_gridView);
        createRefused(editor, "请替换或删除默认商品");

        // tv_update swaps the product; its summary and price then fill tv_shop_detail and
        // tv_goods_price.
        pickGoods(editor, editor.findViewById(R.id.tv_update));
        assertEquals("羊毛围巾", text(editor, R.id.tv_shop_detail));
        assertEquals("88.00", text(editor, R.id.tv_goods_price));
        // With the product set, the default product pictures still block saving, with their own
        // toast.
        createRefused(editor, "请替换或删除默认商品图片");
        // Rows 0 and 1 each take the color grid's picture through their img_goods_header.
        for (int i = 0; i < 2; i++) {
            pickPicture(editor, row(editor, R.id.GOODS_, i).findViewById(R.id.img_goods_header), R.id.color_gridView);
        }
        // btn_add_goods opens the head-picture grid and adds a third row, hence the wait for three
        // rows.
        pickPicture(editor, editor.findViewById(R.id.btn_add_goods), R.id.head_gridView);
        waitForItems(editor, R.id.GOODS_, 3);
        Store.Poster p = created(editor, "2-3");

        Activity reopened = reopen(H5SingleProductPromotionActivity.class, p, "3");
        waitForItems(reopened, R.id.GOODS_, 3);
        assertEquals("羊毛围巾", text(reopened, R.id.tv_shop_detail));
        // Swapping the product again on the reopened poster must not lose the QR code.
        pickGoods(reopened, reopened.findViewById(R.id.tv_update));
        assertEquals(p.fields.get("SHOP_WEIXIN_PIC"), created(reopened, "2-3").fields.get("SHOP_WEIXIN_PIC"));
    }

    @Test
    public void fullReductionEditorSavesItsActivityTextsAndGoods() throws Exception {
        owner("13700000004");
        Activity editor = fromTemplate(R.id.gv_fill_minus_haibao, 3);
        assertEquals(H5FullReductionPromotionActivity.class, editor.getClass());
        click(editor, R.id.tv_activity_time);
        Activity texts = startNext(editor);
        waitForItems(texts, R.id.list_view, 2);
        // The typed text has spaces on both sides and no list row is tapped; the editor is
        // expected to show the text trimmed.
        type(texts, R.id.et_content, "  五一三天  ");
        click(texts, R.id.btnTextOK);
        returnTo(editor, texts);
        assertEquals("五一三天", text(editor, R.id.tv_activity_time));

        pickPicture(editor, editor.findViewById(R.id.SHOP_PIC), R.id.head_gridView);
        pickPicture(editor, editor.findViewById(R.id.img_shop_header), R.id.color_gridView);
        pickPicture(editor, editor.findViewById(R.id.img_erweima), R.id.zxing_gridView);
        // Row 1's default is replaced by the owner's item, then row 2 and row 0 are deleted in
        // that order, so the index still to delete never shifts and the item ends up alone.
        pickGoods(editor, row(editor, R.id.GOODS_, 1).findViewById(R.id.btn_update_goods));
        row(editor, R.id.GOODS_, 2).findViewById(R.id.btn_delete_goods).performClick();
        row(editor, R.id.GOODS_, 0).findViewById(R.id.btn_delete_goods).performClick();
        Store.Poster p = created(editor, "4-4");

        Activity reopened = reopen(H5FullReductionPromotionActivity.class, p, "4");
        waitForItems(reopened, R.id.GOODS_, 1);
        assertEquals("五一三天", text(reopened, R.id.tv_activity_time));
        View goodsRow = row(reopened, R.id.GOODS_, 0);
        assertEquals("围巾", ((TextView) goodsRow.findViewById(R.id.tv_goosds_title)).getText().toString());
        assertEquals("88.00", ((TextView) goodsRow.findViewById(R.id.tv_goods_price)).getText().toString());

        // The pictures that the reopened poster shows are saved again, QR code included.
        Store.Poster again = created(reopened, "4-4");
        assertEquals(p.fields.get("SHOP_PIC"), again.fields.get("SHOP_PIC"));
        assertEquals(p.fields.get("SHOP_KEY_PIC"), again.fields.get("SHOP_KEY_PIC"));
        assertEquals(p.fields.get("SHOP_WEIXIN_PIC"), again.fields.get("SHOP_WEIXIN_PIC"));
    }

    @Test
    public void everyEditorOpensInEveryTheme() {
        // Only a login is needed: nothing is seeded, so the rows counted are the template's own
        // defaults.
        loginAs("13700000005");
        Class<?>[] editors = {H5ShopPromotionActivity.class, H5SingleProductPromotionActivity.class,
                H5DiscountPromotionActivity.class, H5FullReductionPromotionActivity.class};
        String[] titles = {"店铺推广", "单品推广", "折扣推广", "满减推广"};
        for (int k = 0; k < editors.length; k++) {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) editors[k];
            for (int theme = 1; theme <= 4; theme++) {
                // No PT_ID, so each editor starts from its built-in template for the theme; themes
                // 1 to 4 for each of four editors make sixteen starts.
                Activity editor = start(cls, new Intent(context(), cls).putExtra("theme", String.valueOf(theme)));
                // titles[k] is the header expected for editors[k], so the two arrays must stay in
                // the same order.
                assertEquals(titles[k], text(editor, R.id.login_tittle));
                assertTrue(((AdapterView<?>) editor.findViewById(R.id.GOODS_)).getAdapter().getCount() > 0);
            }
        }
    }

    @Test
    public void anyUserOpensASavedPosterButNotAnUnknownOne() throws Exception {
        Store.Poster p = new Store.Poster();
        synchronized (store()) {
            // This account is not created here and must already be in the server's Store, or the
            // next line throws.
            Store.User maker = store().byAccount("13900000002");
            p.id = store().newId();
            p.userId = maker.id;
            p.epId = "3-1";
            p.fields.put("TG_TITLE", "特产折扣");
            // Goods are stored as GOODS_n fields holding a JSON object with name, price and
            // detail; the reopened editor turns this one into a single row.
            p.fields.put("GOODS_1", "{\"GOODS_NAME\":\"山核桃\",\"GOODS_PRICE\":\"35.00\",\"GOODS_DETAIL\":\"手剥\"}");
            store().posters.add(p);
        }
        // A different user opens the poster, so loading by PT_ID must not be limited to the
        // poster's maker.
        loginAs("13700000006");
        Activity seen = reopen(H5DiscountPromotionActivity.class, p, "1");
        waitForItems(seen, R.id.GOODS_, 1);
        assertEquals("特产折扣", text(seen, R.id.TG_TITLE));
        assertEquals("山核桃", ((TextView) row(seen, R.id.GOODS_, 0).findViewById(R.id.tv_goosds_title)).getText().toString());

        Store.Poster unknown = new Store.Poster();
        // An id that is never added to the store; the server's refusal shows as a toast and the
        // goods list stays empty.
        unknown.id = "404404";
        Activity missing = reopen(H5DiscountPromotionActivity.class, unknown, "1");
        waitForToast("海报不存在");
        assertEquals(0, ((AdapterView<?>) missing.findViewById(R.id.GOODS_)).getAdapter().getCount());
    }
}
