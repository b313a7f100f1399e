package com.example.administrator.wechatstorevip.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the 赚钱 tests share: a poster market of their own in the stand-in server's store (the seeded
 * posters are cleared before each test), shares made in the store, and reading list rows on a
 * screen tall enough to show every row.
 */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class MoneyScreens extends AppTestBase {

    @Before
    public void emptyPosterMarket() {
        synchronized (store()) {
            store().posters.clear();
            store().shares.clear();
        }
    }

    @After
    public void resetSharing() {
        ShareSDK.resetForTests();
    }

    /** A user who is not logged in here, with a display name. */
    protected Store.User user(String phone, String name) {
        synchronized (store()) {
            Store.User u = store().addUser(phone, "123456");
            u.name = name;
            return u;
        }
    }

    /** A poster of the owner from template epId ("kind-theme"), in state sts with money left. */
    protected Store.Poster poster(Store.User owner, String epId, int sts, double money, String title) {
        synchronized (store()) {
            Store.Poster p = new Store.Poster();
            p.id = store().newId();
            p.userId = owner.id;
            p.epId = epId;
            p.sts = sts;
            p.title = title;
            p.text = title + "的推广";
            p.people = "100";
            p.cost = 10;
            p.otherMoney = money;
            p.epPic = "seed-E3393C.png";
            p.fields.put("TG_TITLE", title);
            p.saveTime = Store.now();
            store().posters.add(p);
            return p;
        }
    }

    /** A share of the poster by the user, made on the given platforms (SHARE_TYPE 1-4), as saveShare records it. */
    protected Store.Share share(Store.User u, Store.Poster p, int... types) {
        synchronized (store()) {
            Store.Share s = store().newShare(u);
            for (int t : types) {
                store().recordShare(u, s.id, p.id, t);
            }
            return s;
        }
    }

    /** Waits until the list shows n rows. */
    protected ListView rows(Activity a, int listId, final int n) {
        final ListView lv = (ListView) a.findViewById(listId);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n && lv.getChildCount() == n);
        return lv;
    }

    /** The texts of the TextView with this id in each shown row, joined by "|". */
    protected static String column(ListView lv, int id) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            sb.append(i == 0 ? "" : "|").append(((TextView) lv.getChildAt(i).findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** Taps a tab (tv_spreading / tv_is_overing) and lets its 300 ms slide run, after which it loads. */
    protected void tab(Activity a, int id) {
        click(a, id);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The intent that the activity started last (not started for real). */
    protected static Intent started(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    /** The platform grid of the share popup that is open now, once its four platforms are shown. */
    protected GridView sharePopup() {
        waitFor(() -> openGrid() != null && openGrid().getChildCount() == 4);
        return openGrid();
    }

    private static GridView openGrid() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            View grid = v.isAttachedToWindow() ? v.findViewById(R.id.share_gridview) : null;
            if (grid != null && grid.isShown()) {
                return (GridView) grid;
            }
        }
        return null;
    }

    /** Taps the platform at this place of the popup (微信好友, QQ好友, 朋友圈, QQ空间). */
    protected static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
    }
}
