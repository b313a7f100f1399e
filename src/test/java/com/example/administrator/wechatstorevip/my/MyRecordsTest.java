/*
 * Tests the record screens on the 我的 tab: the two 会员推广 tabs listing invitees, the invite share,
 * the day-grouped share record, and the favourites list with delete. Invitees, shares and follows
 * are written into the stub store under its lock before the screens load. Rows are read as the
 * texts of the views each list shows. ShareSDK's remembered share parameters are cleared after
 * every test.
 */
package com.example.administrator.wechatstorevip.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.my.MyLookManActivity;
import com.example.administrator.wechatstorevip.activity.my.ShareRecordActivity;
import com.example.administrator.wechatstorevip.activity.my.VipSpreadActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Records on the 我的 tab: 会员推广 (invitees and the invite share), 分享记录, 我的收藏. */
public class MyRecordsTest extends AppTestBase {

    /**
     * One day in milliseconds, used to date a share on the previous day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void forgetShares() {
        // Clears the last-share parameters, so the next test's check cannot see this test's share.
        ShareSDK.resetForTests();
    }

    /** The texts of each row the list shows, once it shows this many. */
    private List<List<String>> rows(final ListView list, final int count) {
        // Waits on visible child views, not on the adapter, so count must fit within what the list
        // shows at once.
        waitFor(() -> list.getChildCount() == count);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(visibleTexts(list.getChildAt(i)));
        }
        return out;
    }

    private ListView page(VipSpreadActivity a, int position) {
        // A page fragment is found by the tag "android:switcher:" + pager id + ":" + position, the
        // naming that FragmentPagerAdapter uses, so position 0 is the first tab.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp_activity_vip_spread_viewpager + ":" + position);
        return (ListView) f.getView().findViewById(R.id.lv_vip_spread_list);
    }

    private Store.User invitee(Store.User inviter, String phone, String name) {
        // Adds a user whose inviterId is the inviter, which makes it an invitee on that user's
        // lists.
        Store.User v = store().addUser(phone, "123456");
        v.name = name;
        v.inviterId = inviter.id;
        return v;
    }

    @Test
    public void vipSpreadListsInviteesAndSharesTheInvite() {
        Store.User u = loginAs("13880000001");
        synchronized (store()) {
            Store.User vip = invitee(u, "13880000011", "会员甲");
            vip.vip = 1;
            // The invitee becomes a member and has a type "3" log entry of 198, which the joined
            // row shows as 198元.
            store().log(vip, "3", 198);
            // An empty name is expected to show as the 用户昵称 placeholder on the invited tab.
            invitee(u, "13880000012", "");
        }
        final VipSpreadActivity spread = start(VipSpreadActivity.class);
        final TabLayout tabs = (TabLayout) spread.findViewById(R.id.tl_activity_vip_spread_tab);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("已入会", tabs.getTabAt(0).getText().toString());
        assertEquals("已邀请", tabs.getTabAt(1).getText().toString());

        // Only the member appears under 已入会. Its columns are name, phone, join time and the
        // amount.
        List<String> joined = rows(page(spread, 0), 1).get(0);
        assertEquals("会员甲", joined.get(0));
        assertEquals("13880000011", joined.get(1));
        assertTrue(joined.get(2).startsWith("入会时间：20"));
        assertEquals("198元", joined.get(3));
        tabs.getTabAt(1).select();
        // Both invitees appear under 已邀请, the later-added one first.
        List<List<String>> invited = rows(page(spread, 1), 2);
        assertEquals(Arrays.asList("用户昵称", "13880000012"), invited.get(0).subList(0, 2));
        assertEquals(Arrays.asList("会员甲", "13880000011"), invited.get(1).subList(0, 2));
        assertTrue(invited.get(1).get(2).startsWith("注册时间：20"));

        click(spread, R.id.tv_activity_vip_spread_share);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = (GridView) content.findViewById(R.id.share_gridview);
        // Grid item 0 is WeChat. The invite link ends with inviter= and the logged-in user's id.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor(() -> ShareSDK.getLastShareParams(Wechat.NAME) != null);
        assertEquals(VIPConstant.H5_ROOT_URL + "invite.html?inviter=" + u.id,
                ShareSDK.getLastShareParams(Wechat.NAME).getUrl());
    }

    @Test
    public void vipSpreadWithoutInviteesShowsTheEmptyLines() {
        loginAs("13880000002");
        final VipSpreadActivity spread = start(VipSpreadActivity.class);
        final TabLayout tabs = (TabLayout) spread.findViewById(R.id.tl_activity_vip_spread_tab);
        waitFor(() -> tabs.getTabCount() == 2);
        // With no invitees, both tabs show their empty views with the 暂无… lines.
        assertEquals(Arrays.asList("暂无已入会的用户"), visibleTexts(page(spread, 0).getEmptyView()));
        assertEquals(View.VISIBLE, page(spread, 1).getEmptyView().getVisibility());
        assertEquals("暂无已邀请的用户", ((TextView) page(spread, 1).getEmptyView()).getText().toString());
    }

    @Test
    public void shareRecordGroupsByDayAndOpensThePromotion() {
        Store.User u = loginAs("13880000003");
        Store.Promotion shopPromo = null;
        Store.Promotion goodsPromo = null;
        synchronized (store()) {
            // Picks the first type-1 and the first type-2 promotion in the store. The rows below
            // show a shop name for the type-1 one and a goods name for the type-2 one.
            for (Store.Promotion p : store().promotions) {
                if (p.type == 1 && shopPromo == null) {
                    shopPromo = p;
                } else if (p.type == 2 && goodsPromo == null) {
                    goodsPromo = p;
                }
            }
            Store.Share older = store().newShare(u);
            older.ptId = goodsPromo.id;
            older.counts[4] = 1;
            older.money = 1;
            // The older share is dated one DAY back, so it forms its own day section.
            older.saveTime = Store.now() - DAY;
            Store.Share newer = store().newShare(u);
            newer.ptId = shopPromo.id;
            newer.counts[1] = 1;
            newer.money = 2.5;
        }
        ShareRecordActivity record = start(ShareRecordActivity.class);
        ListView list = (ListView) record.findViewById(R.id.list_section_pin);
        // Four rows: today's date header, the newer share, yesterday's header, the older share.
        List<List<String>> rows = rows(list, 4);
        SimpleDateFormat day = new SimpleDateFormat("MM.dd");
        assertEquals(Arrays.asList(day.format(new Date())), rows.get(0));
        // Money 2.5 is expected as "2.50" and 1 as "1".
        assertEquals(Arrays.asList(store().shop(shopPromo.key).name, "2.50"), rows.get(1));
        assertEquals(Arrays.asList(day.format(new Date(Store.now() - DAY))), rows.get(2));
        assertEquals(Arrays.asList(store().goods(goodsPromo.key).name, "1"), rows.get(3));

        list.getChildAt(1).performClick();
        Intent shop = shadowOf(record).getNextStartedActivity();
        assertEquals(H5AdvertisingActivity.class.getName(), shop.getComponent().getClassName());
        // The shop row is expected to open H5AdvertisingActivity with html_id "6" and the goods
        // row with "7". Each passes the promotion's key as user_id.
        assertEquals("6", shop.getStringExtra("html_id"));
        assertEquals(shopPromo.key, shop.getStringExtra("user_id"));
        list.getChildAt(3).performClick();
        Intent goods = shadowOf(record).getNextStartedActivity();
        assertEquals("7", goods.getStringExtra("html_id"));
        assertEquals(goodsPromo.key, goods.getStringExtra("user_id"));
    }

    @Test
    public void favouritesListOpenAndDeleteAfterConfirming() throws Exception {
        Store.User u = loginAs("13880000004");
        Store.Shop first = store().shops.get(0);
        Store.Shop second = store().shops.get(1);
        synchronized (store()) {
            for (Store.Shop s : new Store.Shop[]{first, second}) {
                Store.Follow f = new Store.Follow();
                f.id = store().newId();
                f.userId = u.id;
                f.shopId = s.id;
                // Two follows are added in the order first, second.
                store().follows.add(f);
            }
        }
        MyLookManActivity favourites = start(MyLookManActivity.class);
        ListView list = (ListView) favourites.findViewById(R.id.list);
        List<List<String>> rows = rows(list, 2);
        // The list is expected in reverse order of adding: second first.
        assertEquals(second.name, rows.get(0).get(0));
        assertEquals(first.name, rows.get(1).get(0));

        list.getChildAt(1).findViewById(R.id.tv_item_my_favorite_name).performClick();
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(H5AdvertisingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6", open.getStringExtra("html_id"));
        assertEquals(first.id, open.getStringExtra("user_id"));

        // Deleting the top row (second) needs the dialog's sure button. After it, one row is left,
        // showing first, and the store keeps one follow.
        list.getChildAt(0).findViewById(R.id.ll_item_my_favorite_delete).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除该收藏吗？", ((TextView) d.findViewById(R.id.tv_select)).getText().toString());
        d.findViewById(R.id.sure).performClick();
        assertEquals(first.name, rows(list, 1).get(0).get(0));
        assertEquals(1, store().follows.size());
        assertFalse(store().follows.get(0).shopId.equals(second.id));
    }
}
