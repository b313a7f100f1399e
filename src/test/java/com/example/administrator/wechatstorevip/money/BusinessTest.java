/*
 * Exercises the 推广商机 list screen against posters that each test seeds itself. MoneyScreens empties
 * the store's posters and shares before every test, so row counts and shares.get(0) refer only to
 * what the test created. The tests tap row widgets, read the intent the tap requested with
 * started, which peeks without consuming, and then either start it with startNext or drop it so
 * that the next peek sees a later intent. Sharing goes through the popup grid and the ShareSDK
 * test hooks, and the effect is checked in the store's share, user and poster records.
 */
package com.example.administrator.wechatstorevip.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5FullReductionPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5ShopPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5SingleProductPromotionActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.BusinessActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.ShopManCardActivity;
import com.example.administrator.wechatstorevip.activity.some.WebActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.Test;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 推广商机 (BusinessActivity): its two tabs and what each row's eye, owner icon, picture and share do. */
public class BusinessTest extends MoneyScreens {

    @Test
    public void tabsListRunningThenEndedChancesOfOthers() {
        Store.User me = loginAs("13822220001");
        Store.User shop = user("13822220002", "小李");
        poster(shop, "1-1", 2, 10, "春季上新");
        poster(shop, "3-2", 2, 5, "全场八折");
        poster(shop, "4-1", 5, 0, "满百减十");
        poster(shop, "2-1", 1, 0, "草稿");
        poster(me, "1-2", 2, 10, "我自己的");

        BusinessActivity b = start(BusinessActivity.class);
        ListView lv = rows(b, R.id.listview, 2);
        // Rows are listed newest first, so 全场八折, saved after 春季上新, comes first.
        assertEquals("全场八折|春季上新", column(lv, R.id.tv_shared_title));
        // The kind label follows the first part of epId: "3-2" gives 折扣推广 and "1-1" gives 店铺推广.
        assertEquals("折扣推广|店铺推广", column(lv, R.id.tv_shop_icon));
        assertEquals("剩余:￥5.0|剩余:￥10.0", column(lv, R.id.tv_over_money));
        assertEquals("推广中|推广中", column(lv, R.id.tv_three_color));

        tab(b, R.id.tv_is_overing);
        lv = rows(b, R.id.listview, 1);
        assertEquals("满百减十", column(lv, R.id.tv_shared_title));
        assertEquals("已完成", column(lv, R.id.tv_three_color));
        // Rows in the ended tab hide their share-to-earn button.
        assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.iv_shared_make_money).getVisibility());

        tab(b, R.id.tv_spreading);
        assertEquals("全场八折|春季上新", column(rows(b, R.id.listview, 2), R.id.tv_shared_title));
    }

    /** Each kind opens its own editor with the poster's PT_ID and theme, and the editor loads it (toMakeSm). */
    @Test
    public void eyeOpensTheEditorOfItsKindWithThePoster() throws Exception {
        loginAs("13822220011");
        Store.User shop = user("13822220012", "小周");
        Class<?>[] editors = {H5ShopPromotionActivity.class, H5SingleProductPromotionActivity.class,
                H5DiscountPromotionActivity.class, H5FullReductionPromotionActivity.class};
        Store.Poster[] posters = new Store.Poster[4];
        // Saving in reverse order makes 海报1 the newest, so the list shows 海报1 through 海报4 from top
        // to bottom. epId is k followed by 5-k: for example, k = 1 gives "1-4" and k = 4 gives
        // "4-1".
        for (int k = 4; k >= 1; k--) {
            posters[k - 1] = poster(shop, k + "-" + (5 - k), 2, 10, "海报" + k);
        }
        BusinessActivity b = start(BusinessActivity.class);
        ListView lv = rows(b, R.id.listview, 4);
        assertEquals("海报1|海报2|海报3|海报4", column(lv, R.id.tv_shared_title));
        for (int k = 1; k <= 4; k++) {
            lv.getChildAt(k - 1).findViewById(R.id.iv_eyes).performClick();
            Intent eye = started(b);
            // The editors array is indexed by kind minus one, matching the first part of each
            // epId.
            assertEquals(editors[k - 1].getName(), eye.getComponent().getClassName());
            assertEquals(posters[k - 1].id, eye.getStringExtra("PT_ID"));
            // The theme extra is the part of epId after the dash, so k = 3 expects "2".
            assertEquals(String.valueOf(5 - k), eye.getStringExtra("theme"));
            final Activity editor = startNext(b);
            final String title = "海报" + k;
            // The editor fetches the poster by PT_ID, and the title field filling in shows that
            // the fetch used the right id.
            waitFor(() -> title.equals(text(editor, R.id.TG_TITLE)));
        }
    }

    /** The owner icon opens the owner's card; the picture opens the preview page of the poster's kind. */
    @Test
    public void ownerIconAndPictureOpenCardAndPreview() throws Exception {
        loginAs("13822220021");
        Store.User shop = user("13822220022", "小吴");
        Store.Poster discount = poster(shop, "3-1", 2, 10, "折扣海报");
        Store.Poster single = poster(shop, "2-3", 2, 10, "单品海报");
        BusinessActivity b = start(BusinessActivity.class);
        // Newest first puts the single-product poster at row 0 and the discount poster at row 1.
        ListView lv = rows(b, R.id.listview, 2);

        lv.getChildAt(0).findViewById(R.id.iv_shops_man).performClick();
        Intent card = started(b);
        assertEquals(ShopManCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(shop.id, card.getStringExtra("user_id"));
        // The card intent is consumed without being started, so the next peek and startNext see
        // the intent from the picture tap.
        shadowOf(b).getNextStartedActivity();

        lv.getChildAt(0).findViewById(R.id.iv_haibao).performClick();
        assertEquals(WebActivity.class.getName(), started(b).getComponent().getClassName());
        Activity web = startNext(b);
        // The preview URL carries pt_id and a page path chosen by kind: kind 2 uses single/ and
        // kind 3 uses sale_persent/.
        assertEquals(VIPConstant.H5_ROOT_URL + "single/single.html?pt_id=" + single.id, lastUrl(web));
        lv.getChildAt(1).findViewById(R.id.iv_haibao).performClick();
        web = startNext(b);
        assertEquals(VIPConstant.H5_ROOT_URL + "sale_persent/index.html?pt_id=" + discount.id, lastUrl(web));
    }

    /** 分享赚钱: getUUID, the popup, 微信: the link of the poster's page with the new share id, and the share earns. */
    @Test
    public void shareToWechatEarnsFromThePoster() {
        Store.User me = loginAs("13822220031");
        Store.User shop = user("13822220032", "小郑");
        Store.Poster p = poster(shop, "4-2", 2, 10, "满减海报");
        // The balance is read before the share so that the reward can be checked as an increase.
        double balance = me.balance;
        BusinessActivity b = start(BusinessActivity.class);
        ListView lv = rows(b, R.id.listview, 1);

        lv.getChildAt(0).findViewById(R.id.iv_shared_make_money).performClick();
        GridView grid = sharePopup();
        // The store's shares were cleared before the test, so the only share is the one created by
        // the share tap before the popup opened.
        Store.Share share = store().shares.get(0);
        assertEquals(me.id, share.userId);
        // Position 0 of the grid is 微信好友.
        pick(grid, 0);

        Platform.ShareParams sp = ShareSDK.getLastShareParams(Wechat.NAME);
        assertEquals("满减海报", sp.getTitle());
        assertEquals("满减海报的推广", sp.getText());
        // The shared link uses the new share_id rather than pt_id, on the kind 4 page sale_minus/.
        assertEquals(VIPConstant.H5_ROOT_URL + "sale_minus/index.html?share_id=" + share.id, sp.getUrl());
        waitForToast("微信分享成功");
        // The share is recorded after the success callback, so the test waits until count slot 4
        // holds one record.
        waitFor(() -> share.counts[4] == 1);
        assertEquals(p.id, share.ptId);
        assertEquals(Store.SHARE_REWARD, share.money, 0.001);
        assertEquals(balance + Store.SHARE_REWARD, me.balance, 0.001);
        // The reward is taken from the poster's remaining money, so 10 drops by one SHARE_REWARD.
        assertEquals(10 - Store.SHARE_REWARD, p.otherMoney, 0.001);
    }

    private static String lastUrl(Activity web) {
        // The preview activity is checked through the last URL its WebView was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
