/*
 * Checks the shop owner's card against the stub store: name, member state, three totals, the post
 * list, an unknown owner, and sharing one of the owner's posts. The card opens either through
 * card, which passes the owner id as "user_id", or by tapping a chance's owner icon on
 * BusinessActivity. Share counts and good values seeded on the posters feed the totals the card
 * shows.
 */
package com.example.administrator.wechatstorevip.money;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.makemoney.BusinessActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.ShopManCardActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** 店主名片 (ShopManCardActivity): goShopOwner's figures, VIP state and posts. */
public class ShopManCardTest extends MoneyScreens {

    /**
     * Opens the card straight from an intent carrying the owner id, without going through the
     * business list.
     */
    private ShopManCardActivity card(String userId) {
        return start(ShopManCardActivity.class,
                new Intent(context(), ShopManCardActivity.class).putExtra("user_id", userId));
    }

    /** Opened from a chance's owner icon: sharers, platform shares and likes of the owner's posts. */
    @Test
    public void cardShowsTheOwnersFiguresAndPosts() throws Exception {
        loginAs("13855550001");
        Store.User owner = user("13855550002", "阿华");
        owner.vip = 1;
        Store.Poster running = poster(owner, "1-1", 2, 10, "推广中的");
        Store.Poster ended = poster(owner, "3-2", 5, 0, "结束了的");
        // The third poster, titled 草稿, is expected to stay off the card: the list is asserted to
        // hold only the other two.
        poster(owner, "2-1", 1, 0, "草稿");
        running.good = 3;
        ended.good = 2;
        Store.User a = user("13855550003", "甲");
        Store.User b = user("13855550004", "乙");
        // Two distinct sharers (a and b) give 投递量2人. Platform values of two, one and one give
        // 阅读量4人. Good counts 3 + 2 give 想购买5人.
        share(a, running, 4, 3);
        share(b, running, 1);
        share(b, ended, 2);

        BusinessActivity business = start(BusinessActivity.class);
        rows(business, R.id.listview, 1).getChildAt(0).findViewById(R.id.iv_shops_man).performClick();
        ShopManCardActivity card = (ShopManCardActivity) startNext(business);
        // The owner's card lists two posts, so the read waits for two rows.
        ListView posts = rows(card, R.id.listview, 2);
        assertEquals("阿华", text(card, R.id.tv_shop_name));
        assertEquals("会员", text(card, R.id.tv_vip_state));
        assertEquals("投递量2人", text(card, R.id.tv_toudi_man));
        assertEquals("阅读量4人", text(card, R.id.tv_read_man));
        assertEquals("想购买5人", text(card, R.id.tv_want_buy_man));
        // The finished post is expected before the running one.
        assertEquals("结束了的|推广中的", column(posts, R.id.tv_shared_title));
        assertEquals("已完成|推广中", column(posts, R.id.tv_three_color));
        // Rows on the card are expected to hide the owner icon that rows on the business list
        // show.
        assertEquals(View.GONE, posts.getChildAt(0).findViewById(R.id.iv_shops_man).getVisibility());
    }

    /** A member-less owner without posts shows 非会员 and zeros; an unknown one is refused. */
    @Test
    public void plainOwnerAndUnknownOwner() {
        loginAs("13855550011");
        Store.User owner = user("13855550012", "老刘");
        ShopManCardActivity card = card(owner.id);
        // An owner with no shares and no posts still has a name, and the test waits for it before
        // checking the zero totals.
        waitFor(() -> "老刘".equals(text(card, R.id.tv_shop_name)));
        assertEquals("非会员", text(card, R.id.tv_vip_state));
        assertEquals("投递量0人", text(card, R.id.tv_toudi_man));
        assertEquals(0, ((ListView) card.findViewById(R.id.listview)).getAdapter().getCount());

        // An id missing from the store should produce a toast and leave the name view empty.
        ShopManCardActivity nobody = card("no-such-user");
        waitForToast("店主不存在");
        assertEquals("", text(nobody, R.id.tv_shop_name));
    }

    /** 分享赚钱 on one of the owner's posts: its page with a new share id. */
    @Test
    public void shareAPostFromTheCard() {
        Store.User me = loginAs("13855550021");
        Store.User owner = user("13855550022", "小何");
        Store.Poster p = poster(owner, "1-4", 2, 10, "店铺海报");
        ShopManCardActivity card = card(owner.id);
        rows(card, R.id.listview, 1).getChildAt(0).findViewById(R.id.iv_shared_make_money).performClick();
        GridView grid = sharePopup();
        // No share was seeded, so the share created by the tap is the store's first.
        Store.Share share = store().shares.get(0);
        // Grid item 2 shares to WeChat moments. That platform's tally is counts[3], and its link
        // is the shop page with the new share id.
        pick(grid, 2);
        assertEquals(VIPConstant.H5_ROOT_URL + "shop/shop.html?share_id=" + share.id,
                ShareSDK.getLastShareParams(WechatMoments.NAME).getUrl());
        waitForToast("朋友圈分享成功");
        waitFor(() -> share.counts[3] == 1);
        // The share belongs to the logged-in user, not to the card's owner.
        assertEquals(me.id, share.userId);
        assertEquals(p.id, share.ptId);
    }
}
