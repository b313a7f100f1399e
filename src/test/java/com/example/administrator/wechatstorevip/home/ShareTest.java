/*
 * Tests the share flow from 首页 ranking rows against the stub Store. tapShare taps a row's share
 * button and waits for the four-platform popup, which follows the app's getUUID request; by then
 * the Store holds a share record for the user, which sharesOf finds. pick hands the choice to
 * ShareSDK, whose test hooks record the last params per platform and can cancel the next share.
 * After a share goes through, saveShare raises the record's counter for that platform and, unless
 * the sharer owns the promotion, adds the reward to his balance and to the promotion's costUse.
 */
package com.example.administrator.wechatstorevip.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.ShopCardActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Sharing, the path every list takes, done from a 首页 ranking row: getUUID, the popup, a platform,
 * what the sharing service got, and saveShare with its toast.
 */
public class ShareTest extends HomeScreens {

    /** The promotion of the shop or goods item with this name. */
    private Store.Promotion promotionOf(String name) {
        for (Store.Promotion p : store().promotions) {
            // Type 1 promotions key a shop, any other type a goods item; the first name match
            // wins.
            String n = p.type == 1 ? store().shop(p.key).name : store().goods(p.key).name;
            if (name.equals(n)) {
                return p;
            }
        }
        throw new AssertionError(name);
    }

    /** The user's shares, oldest first. */
    private List<Store.Share> sharesOf(Store.User u) {
        List<Store.Share> out = new ArrayList<>();
        // Filters under the Store's lock, the same lock the tests take when changing the Store.
        synchronized (store()) {
            for (Store.Share s : store().shares) {
                if (s.userId.equals(u.id)) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    /** Taps the row's share and waits for the popup that follows its getUUID. */
    private GridView tapShare(ListView lv, String title) {
        row(lv, title).findViewById(R.id.shop_share_rbtn).performClick();
        // The popup appears only after getUUID's answer, so the share record exists once this
        // returns.
        return sharePopup();
    }

    @Test
    public void shareRankingRowToWechat() {
        MainActivity main = home("13811110001");
        Store.User me = store().byAccount("13811110001");
        Store.Promotion p = promotionOf("王记特产");
        double balance = me.balance;
        ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);

        GridView grid = tapShare(lv, "店铺:王记特产");
        assertEquals("[微信好友] [QQ好友] [朋友圈] [QQ空间]", visibleTexts(grid.getChildAt(0)) + " "
                + visibleTexts(grid.getChildAt(1)) + " " + visibleTexts(grid.getChildAt(2)) + " "
                + visibleTexts(grid.getChildAt(3)));
        // The record getUUID made before any platform is picked; its id is what the shared link
        // carries.
        Store.Share share = sharesOf(me).get(0);
        pick(grid, 0);

        Platform.ShareParams sp = ShareSDK.getLastShareParams(Wechat.NAME);
        assertEquals("王记特产", sp.getTitle());
        assertEquals("王记特产开业大酬宾", sp.getText());
        assertEquals(store().url("seed-8E6C3A.png"), sp.getImageUrl());
        // The link carries share_id with this record's id, so the share is tied to the record.
        assertEquals(VIPConstant.H5_ROOT_URL + "shop.html?share_id=" + share.id, sp.getUrl());
        waitForToast("微信分享成功");
        // saveShare's count lands after the toast, so the WeChat-friends counter is polled.
        waitFor(() -> share.counts[4] == 1);
        assertEquals(p.id, share.ptId);
        // Picking a platform updates the existing record instead of adding one.
        assertEquals(1, sharesOf(me).size());
        assertEquals(balance + Store.SHARE_REWARD, me.balance, 0.001);
        // The promotion had used nothing before, so its costUse now equals one reward.
        assertEquals(Store.SHARE_REWARD, p.costUse, 0.001);
    }

    /** Each platform saves its own SHARE_TYPE (QQ 1, QZone 2, Moments 3); QZone gets the plain text. */
    @Test
    public void eachPlatformSavesItsShareType() {
        MainActivity main = home("13811110002");
        Store.User me = store().byAccount("13811110002");
        ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);
        String[] toasts = {"QQ分享成功", "朋友圈分享成功", "QQ空间分享成功"};
        // Popup positions 1 to 3 are QQ好友, 朋友圈 and QQ空间, saved as share types 1, 3 and 2.
        int[] types = {1, 3, 2};
        for (int i = 0; i < 3; i++) {
            // Each round taps share again, so each platform gets its own record and get(i) is
            // round i's.
            pick(tapShare(lv, "商品:口红"), i + 1);
            waitForToast(toasts[i]);
            final Store.Share share = sharesOf(me).get(i);
            final int type = types[i];
            // Only that platform's counter moved, so the record's total is 1.
            waitFor(() -> share.counts[type] == 1 && share.total() == 1);
        }
        // The third record is the QZone one, whose id the QZone link carries.
        String link = VIPConstant.H5_ROOT_URL + "goods.html?share_id=" + sharesOf(me).get(2).id;
        Platform.ShareParams qzone = ShareSDK.getLastShareParams(QZone.NAME);
        // Goods shares put the price in the title: 口红 at 59.0.
        assertEquals("口红￥59.0", qzone.getTitle());
        assertEquals("口红，好物推荐", qzone.getText());
        // QZone gets the link in both titleUrl and siteUrl.
        assertEquals(link, qzone.getTitleUrl());
        assertEquals(link, qzone.getSiteUrl());
        assertEquals("口红￥59.0", ShareSDK.getLastShareParams(QQ.NAME).getTitle());
        assertEquals("口红￥59.0", ShareSDK.getLastShareParams(WechatMoments.NAME).getTitle());
    }

    @Test
    public void cancelledShareSavesNothing() {
        MainActivity main = home("13811110003");
        Store.User me = store().byAccount("13811110003");
        GridView grid = tapShare((ListView) main.findViewById(R.id.lv_rankinglist), "店铺:强哥数码");
        // The next share reports cancel instead of success.
        ShareSDK.setCancelNextShare(true);
        pick(grid, 0);
        waitForToast("取消分享");
        // A cancelled share records no params for the platform.
        assertNull(ShareSDK.getLastShareParams(Wechat.NAME));
        final long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        // After 500 ms the record made by getUUID still counts no share.
        assertEquals(0, sharesOf(me).get(0).total());
    }

    /** The owner's share of his own promotion is counted but earns nothing. */
    @Test
    public void ownPromotionEarnsNothing() {
        MainActivity main = home("13900000003");
        Store.User owner = store().byAccount("13900000003");
        Store.Promotion p = promotionOf("蓝牙耳机");
        double balance = owner.balance;
        pick(tapShare((ListView) main.findViewById(R.id.lv_rankinglist), "商品:蓝牙耳机"), 0);
        final Store.Share share = sharesOf(owner).get(0);
        waitFor(() -> share.counts[4] == 1);
        // The owner's balance is unchanged and the promotion's money stays unused.
        assertEquals(balance, owner.balance, 0.001);
        assertEquals(0, p.costUse, 0.001);
    }

    /** A share from a later screen dims that screen while its popup is open, not the first one. */
    @Test
    public void laterShareDimsItsOwnScreen() throws Exception {
        MainActivity main = home("13811110004");
        ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);
        pick(tapShare(lv, "店铺:美美美妆店"), 0);
        // Picking a platform closes the popup and leaves the main window at full alpha.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001);

        row(lv, "店铺:美美美妆店").findViewById(R.id.shop_name_rbtn).performClick();
        // Tapping the shop name opens ShopCardActivity, whose posters have their own share button.
        ShopCardActivity card = (ShopCardActivity) startNext(main);
        final ListView posters = (ListView) card.findViewById(R.id.one_lv);
        waitFor(() -> posters.getChildCount() > 0);
        View first = posters.getChildAt(0);
        first.findViewById(R.id.item_shop_card_shard_ll).performClick();
        GridView grid = sharePopup();
        // While this popup is open only the card's window is dimmed to 0.4; the main window stays
        // at 1.
        assertEquals(0.4f, card.getWindow().getAttributes().alpha, 0.001);
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001);
        pick(grid, 0);
        // Picking a platform closes the popup and restores the card's alpha to 1.
        assertEquals(1f, card.getWindow().getAttributes().alpha, 0.001);
        waitForToast("微信分享成功");
    }
}
