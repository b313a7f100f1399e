/*
 * Checks the poster template screen: once its four groups have loaded, a tap on a template in each
 * group starts the editor for that group, with the tapped template's theme number as an extra.
 */
package com.example.administrator.wechatstorevip.pictures;

import android.content.Intent;
import android.widget.GridView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5FullReductionPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5ShopPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5SingleProductPromotionActivity;
import com.example.administrator.wechatstorevip.activity.spread.MouldLibraryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Poster templates (MouldLibraryActivity): four groups, a template opens the editor of its type. */
public class PosterTemplatesTest extends AppTestBase {

    @Test
    public void templateOpensTheEditorOfItsTypeWithItsTheme() {
        loginAs("13700000095");
        MouldLibraryActivity screen = start(MouldLibraryActivity.class);
        int[] grids = {R.id.gv_shop_spread_haibao, R.id.gv_alone_haibao, R.id.gv_sale_haibao, R.id.gv_fill_minus_haibao};
        Class<?>[] editors = {H5ShopPromotionActivity.class, H5SingleProductPromotionActivity.class,
                H5DiscountPromotionActivity.class, H5FullReductionPromotionActivity.class};
        // Waits for the fourth group to hold four templates, then checks the count of each group
        // directly.
        waitFor(() -> ((GridView) screen.findViewById(grids[3])).getCount() == 4);
        for (int k = 0; k < 4; k++) {
            GridView g = (GridView) screen.findViewById(grids[k]);
            assertEquals(4, g.getCount());
            // Group k is tapped at cell k, so each group shows a different theme; the expected
            // theme is the position plus one as a string, from 1 for cell 0 to 4 for cell 3.
            int cell = k;   // a different theme in each group
            g.performItemClick(g.getChildAt(cell), cell, cell);
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own tap started.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(editors[k].getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(cell + 1), next.getStringExtra("theme"));
        }
    }
}
