/*
 * Checks the copywriting screen against the stub server: listed texts, adding one through the
 * dialog, deleting one through its recycle icon, and refusing an empty text. Tests seed DOC_TEXT
 * records straight into the Store, drive the screen, then count the user's DOC_TEXT records to
 * confirm that the server state changed in step with the list.
 */
package com.example.administrator.wechatstorevip.pictures;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.spread.TextMangerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** Copywriting (TextMangerActivity): the texts from findTgData DOC_, add one, delete one. */
public class CopywritingTest extends AppTestBase {

    /**
     * Counts only this user's records whose option is DOC_TEXT, so pictures and other users' texts
     * seeded alongside do not affect the count.
     */
    private int textsOf(Store.User u) {
        int n = 0;
        synchronized (store()) {
            for (Store.DataRecord d : store().data) {
                if (d.userId.equals(u.id) && "DOC_TEXT".equals(d.option)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** 新增文案: types the text into the dialog and taps 确定. */
    private static void addText(TextMangerActivity screen, String text) {
        click(screen, R.id.rl_update_text);
        // Clicking the add row is expected to show a dialog; the newest AlertDialog Robolectric
        // has seen is that one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void addedTextIsListedAndDeletedTextIsGone() {
        Store.User u = loginAs("13700000091");
        PictureLibraryTest.seedPicture(store(), u, "DOC_TEXT", "开业大酬宾，全场八折");
        // A seeded picture must not appear among the texts, so the list waits for exactly one row.
        PictureLibraryTest.seedPicture(store(), u, "SHOP_PIC", "seed-E3393C.png");
        TextMangerActivity screen = start(TextMangerActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 1);

        addText(screen, "新品上架，欢迎选购");
        waitFor(() -> list.getChildCount() == 2);
        // The new text is expected at position 1, after the seeded one.
        assertEquals("新品上架，欢迎选购", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, textsOf(u));

        list.getChildAt(0).findViewById(R.id.iv_huishouzhan).performClick();
        // Both the adapter count and the laid-out child count must drop to 1, so the row check
        // below reads the remaining row and not a stale view.
        waitFor(() -> list.getCount() == 1 && list.getChildCount() == 1);
        assertEquals("新品上架，欢迎选购", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, textsOf(u));
    }

    @Test
    public void emptyTextIsRefused() {
        Store.User u = loginAs("13700000092");
        TextMangerActivity screen = start(TextMangerActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.list_view);
        // A text of only spaces counts as empty: a toast appears and nothing reaches the list or
        // the server.
        addText(screen, "   ");
        waitForToast("请输入文案内容");
        assertEquals(0, list.getCount());
        assertEquals(0, textsOf(u));
    }
}
