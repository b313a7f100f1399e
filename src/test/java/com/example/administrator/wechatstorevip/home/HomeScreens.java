package com.example.administrator.wechatstorevip.home;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;

import org.junit.After;

/** What the home-area tests share: the 首页 tab of a logged-in user, its rows and the share popup. */
public abstract class HomeScreens extends AppTestBase {

    @After
    public void resetSharing() {
        ShareSDK.resetForTests();
    }

    /** Logs the phone in, starts the main screen (首页 is its first tab) and waits for the ranking. */
    protected MainActivity home(String phone) {
        loginAs(phone);
        MainActivity main = start(MainActivity.class);
        final ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);
        waitFor(() -> lv.getAdapter() != null && lv.getChildCount() == lv.getAdapter().getCount()
                && lv.getChildCount() > 0);
        return main;
    }

    /** The shown row of the list whose title (label_title_tv) is the given text. */
    protected View row(final ListView lv, final String title) {
        waitFor(() -> find(lv, title) != null);
        return find(lv, title);
    }

    private static View find(ListView lv, String title) {
        for (int i = 0; i < lv.getChildCount(); i++) {
            View r = lv.getChildAt(i);
            if (title.equals(((TextView) r.findViewById(R.id.label_title_tv)).getText().toString())) {
                return r;
            }
        }
        return null;
    }

    /** The titles of the shown rows, in order. */
    protected static String titles(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            sb.append(i == 0 ? "" : "|")
                    .append(((TextView) lv.getChildAt(i).findViewById(R.id.label_title_tv)).getText());
        }
        return sb.toString();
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

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
