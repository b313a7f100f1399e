/*
 * Drives the picture library screen as a poster editor opens it, with pictures seeded directly
 * into the stub server's Store. A tap on a grid cell finishes the screen with the picture's URL as
 * its result. A long press followed by a tap deletes a picture, both on screen and in the Store.
 * Other tests check that each kind has its own grid, that a stale delete shows the server's
 * message, and that an expired token sends the user to the login screen. seedPicture and
 * openLibrary are also used by the other picture tests.
 */
package com.example.administrator.wechatstorevip.pictures;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopDateActivity;
import com.example.administrator.wechatstorevip.bean.FindTgDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture library (ShopDateActivity) as a poster editor opens it: pick, delete, the five kinds. */
public class PictureLibraryTest extends AppTestBase {

    /** A picture of the user's library, straight in the server's state. */
    static Store.DataRecord seedPicture(Store store, Store.User u, String option, String name) {
        // The record is built outside the lock, but the id and the insertion into the shared list
        // happen under the Store's monitor.
        Store.DataRecord d = new Store.DataRecord();
        synchronized (store) {
            d.id = store.newId();
            d.userId = u.id;
            d.option = option;
            d.msg = name;
            d.saveTime = Store.now();
            store.data.add(d);
        }
        return d;
    }

    /** The library as H5DiscountPromotionActivity opens it for its feature picture (filed 1). */
    static ActivityController<ShopDateActivity> openLibrary() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopDateActivity.class);
        intent.putExtra("filed", 1);
        // setup() takes the activity through create, start and resume, so its load request is
        // already under way when the controller comes back.
        return Robolectric.buildActivity(ShopDateActivity.class, intent).setup();
    }

    static GridView grid(Activity a, int id) {
        return (GridView) a.findViewById(id);
    }

    private static void longPress(GridView g, int position) {
        // The listener is called directly, with the cell's position also passed as its id.
        g.getOnItemLongClickListener().onItemLongClick(g, g.getChildAt(position), position, position);
    }

    private static void tap(GridView g, int position) {
        // performItemClick goes through the grid's item-click listener, like a real tap; the cell
        // must already be laid out, because getChildAt returns null otherwise.
        g.performItemClick(g.getChildAt(position), position, position);
    }

    /**
     * Lists the msg (picture name) of every record this user owns, in Store order, so a test can
     * check both how many remain and which ones they are.
     */
    private List<String> recordsOf(Store.User u) {
        List<String> out = new ArrayList<>();
        synchronized (store()) {
            for (Store.DataRecord d : store().data) {
                if (d.userId.equals(u.id)) {
                    out.add(d.msg);
                }
            }
        }
        return out;
    }

    @Test
    public void pickReturnsPictureAndLongPressThenTapDeletesIt() {
        Store.User u = loginAs("13700000071");
        seedPicture(store(), u, "SHOP_BANNER_PIC", "seed-E3393C.png");
        seedPicture(store(), u, "SHOP_BANNER_PIC", "seed-2F7BD8.png");

        ShopDateActivity library = openLibrary().get();
        GridView banner = grid(library, R.id.banner_gridView);
        // Both counts must be 2: the adapter has its data and the grid has laid out the cells that
        // tap() reads through getChildAt.
        waitFor(() -> banner.getCount() == 2 && banner.getChildCount() == 2);
        tap(banner, 1);
        assertTrue(library.isFinishing());
        // Picking finishes the screen with result code 400 and the URL built from the picked
        // picture's name, and sends the filed value it was opened with back to the caller.
        assertEquals(400, shadowOf(library).getResultCode());
        assertEquals(server.picUrl("seed-2F7BD8.png"), shadowOf(library).getResultIntent().getStringExtra("imgUrl"));
        assertEquals(1, shadowOf(library).getResultIntent().getIntExtra("filed", 0));

        ShopDateActivity again = openLibrary().get();
        GridView banner2 = grid(again, R.id.banner_gridView);
        waitFor(() -> banner2.getCount() == 2 && banner2.getChildCount() == 2);
        // A long press followed by a tap on the same cell deletes it; cell 0 is the first seeded
        // picture, so only the second one should remain.
        longPress(banner2, 0);
        tap(banner2, 0);
        waitForToast("删除成功");
        assertEquals(1, banner2.getCount());
        assertEquals(1, recordsOf(u).size());
        assertEquals("seed-2F7BD8.png", recordsOf(u).get(0));

        ShopDateActivity reopened = openLibrary().get();
        waitFor(() -> grid(reopened, R.id.banner_gridView).getCount() == 1);
        // Reopening reads the list back from the server, and the item at position 0 is expected to
        // be a BannerPicBean holding the surviving name.
        FindTgDataBean.DataBean.BannerPicBean left =
                (FindTgDataBean.DataBean.BannerPicBean) grid(reopened, R.id.banner_gridView).getItemAtPosition(0);
        assertEquals("seed-2F7BD8.png", left.getDATA_MSG());
    }

    @Test
    public void deleteTakesThePressedPictureOnScreenAndOnServer() {
        // the tap that follows the long press confirms it, wherever it lands
        Store.User u = loginAs("13700000072");
        seedPicture(store(), u, "SHOP_PIC", "seed-E3393C.png");
        seedPicture(store(), u, "SHOP_PIC", "seed-E8A100.png");
        seedPicture(store(), u, "SHOP_PIC", "seed-2F7BD8.png");

        ShopDateActivity library = openLibrary().get();
        GridView head = grid(library, R.id.head_gridView);
        waitFor(() -> head.getCount() == 3 && head.getChildCount() == 3);
        // Long-pressing the third cell and then tapping the first deletes the third, so the first
        // two stay in both the grid and the Store.
        longPress(head, 2);
        tap(head, 0);
        waitForToast("删除成功");
        assertEquals(2, head.getCount());
        assertEquals("seed-E3393C.png", ((FindTgDataBean.DataBean.ShopPicBean) head.getItemAtPosition(0)).getDATA_MSG());
        assertEquals("seed-E8A100.png", ((FindTgDataBean.DataBean.ShopPicBean) head.getItemAtPosition(1)).getDATA_MSG());
        assertEquals(2, recordsOf(u).size());
        assertTrue(recordsOf(u).contains("seed-E3393C.png"));
        assertTrue(recordsOf(u).contains("seed-E8A100.png"));

        // a second long press cancels: the next tap picks its picture and deletes nothing
        ShopDateActivity again = openLibrary().get();
        GridView head2 = grid(again, R.id.head_gridView);
        waitFor(() -> head2.getCount() == 2 && head2.getChildCount() == 2);
        longPress(head2, 0);
        // Two long presses in a row cancel each other, so the next tap picks a picture instead of
        // deleting one.
        longPress(head2, 0);
        tap(head2, 1);
        assertTrue(again.isFinishing());
        assertEquals(server.picUrl("seed-E8A100.png"), shadowOf(again).getResultIntent().getStringExtra("imgUrl"));
        assertEquals(2, recordsOf(u).size());
    }

    @Test
    public void eachKindLandsInItsOwnGridAndOthersPicturesAreNotListed() {
        Store.User u = loginAs("13700000073");
        // A second user owns a banner picture; logging in as the first user again before the
        // library opens means that picture must be left out by owner.
        Store.User other = loginAs("13700000074");
        seedPicture(store(), other, "SHOP_BANNER_PIC", "seed-000000.png");
        loginAs("13700000073");
        String[] options = {"SHOP_BANNER_PIC", "SHOP_PIC", "SHOP_KEY_PIC", "SHOP_WEIXIN_PIC", "SHOP_OTHER_PIC"};
        int[] grids = {R.id.banner_gridView, R.id.head_gridView, R.id.color_gridView, R.id.zxing_gridView,
                R.id.other_gridView};
        String[] colors = {"E3393C", "E8A100", "2F7BD8", "2E9E4A", "777777"};
        for (int i = 0; i < options.length; i++) {
            // Each kind gets one picture with a different name, so the URL returned by a tap shows
            // which grid it came from.
            seedPicture(store(), u, options[i], "seed-" + colors[i] + ".png");
        }
        // A text record of the same user must not be counted in any picture grid.
        seedPicture(store(), u, "DOC_TEXT", "一段文案");

        ShopDateActivity library = openLibrary().get();
        // Waits on the last grid only, then checks every grid's count directly.
        waitFor(() -> grid(library, R.id.other_gridView).getCount() == 1);
        for (int i = 0; i < grids.length; i++) {
            GridView g = grid(library, grids[i]);
            assertEquals(options[i], 1, g.getCount());
            // The same activity is tapped once per grid; each tap sets a new result, so the
            // assertion reads the one from this grid.
            tap(g, 0);
            assertEquals(server.picUrl("seed-" + colors[i] + ".png"),
                    shadowOf(library).getResultIntent().getStringExtra("imgUrl"));
        }
    }

    @Test
    public void deletingAPictureAlreadyGoneShowsTheServersMessage() {
        Store.User u = loginAs("13700000075");
        Store.DataRecord d = seedPicture(store(), u, "SHOP_WEIXIN_PIC", "seed-000000.png");
        ShopDateActivity library = openLibrary().get();
        GridView zxing = grid(library, R.id.zxing_gridView);
        waitFor(() -> zxing.getCount() == 1 && zxing.getChildCount() == 1);
        synchronized (store()) {
            // The record is removed after the grid has loaded, so the screen still shows it while
            // the server no longer has it.
            store().data.remove(d);   // deleted meanwhile, e.g. on another phone
        }
        longPress(zxing, 0);
        tap(zxing, 0);
        waitForToast("该数据不存在或已删除");
    }

    @Test
    public void expiredTokenSendsToLogin() {
        Store.User u = loginAs("13700000076");
        synchronized (store()) {
            // Giving the user a new token makes the token the app holds out of date, so the
            // library's first request is refused.
            u.token = store().newToken();   // logged in elsewhere since
        }
        ShopDateActivity library = openLibrary().get();
        waitFor(library::isFinishing);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The screen finishes, shows the expiry toast, and its next started activity is the
        // password login screen.
        assertEquals(LoginMiMaActivity.class.getName(),
                shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }
}
