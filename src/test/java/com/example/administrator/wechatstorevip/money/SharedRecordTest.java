/*
 * Exercises the share-record list and the per-share result screen against the stub store. Each
 * test seeds users, posters and shares, opens a screen, then checks row texts, the intents it
 * starts and the store's state. The MoneyScreens helpers wait for rows before reading or tapping
 * them, so each assertion comes after a wait for the list it reads. The last test covers an
 * unknown share id and a missing one.
 */
package com.example.administrator.wechatstorevip.money;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.makemoney.MySharedResultActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.SharedRecordActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** 分享记录 (SharedRecordActivity) and 我的分享效果 (MySharedResultActivity). */
public class SharedRecordTest extends MoneyScreens {

    /**
     * Column order of one result row: moments, WeChat, QQ zone, QQ. The expected strings in the
     * tests follow this order.
     */
    private static final int[] RESULT_IDS = {R.id.tv_money_result_moments, R.id.tv_money_result_wechat,
            R.id.tv_money_result_qzone, R.id.tv_money_result_qq};

    /** The per-platform counts that the result screen lists, once they are shown. */
    private String result(Activity a) {
        // The result screen is read only once its list holds one row, so result cannot run before
        // the counts arrive.
        ListView lv = rows(a, R.id.listview, 1);
        StringBuilder sb = new StringBuilder();
        for (int id : RESULT_IDS) {
            // The ternary adds no separator before the first column, so four values are joined by
            // three spaces.
            sb.append(sb.length() == 0 ? "" : " ").append(column(lv, id));
        }
        return sb.toString();
    }

    @Test
    public void recordTabsAndARowsResult() throws Exception {
        Store.User me = loginAs("13844440001");
        Store.User shop = user("13844440002", "小赵");
        Store.Poster running = poster(shop, "2-1", 2, 10, "进行中的海报");
        Store.Poster ending = poster(shop, "3-1", 2, 1, "分完的海报");
        // The earnings row below expects 3.0 earned from this share's three platform values,
        // leaving 10 − 3 = 7.0 of the 10 passed to poster.
        Store.Share first = share(me, running, 4, 4, 1);
        // A single share on a poster given 1 makes it finish, so this row shows up only under the
        // finished tab.
        Store.Share last = share(me, ending, 3);

        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_makemoney).performClick();
        // The make-money tab fills its views after the click, so the test waits for the
        // more-shared button before tapping it.
        waitFor(() -> main.findViewById(R.id.ib_more_shared) != null);
        click(main, R.id.ib_more_shared);
        SharedRecordActivity record = (SharedRecordActivity) startNext(main);
        ListView lv = rows(record, R.id.lv, 1);
        assertEquals("进行中的海报", column(lv, R.id.tv_shared_title));
        assertEquals("挣到：3.0元", column(lv, R.id.tv_take_money));
        assertEquals("剩余资金：7.0元", column(lv, R.id.tv_over_money));
        // Tapping the row is expected to open the result screen for the first share, passing its
        // id as SHARE_ID.
        lv.getChildAt(0).performClick();
        Intent open = started(record);
        assertEquals(MySharedResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.id, open.getStringExtra("SHARE_ID"));
        // Two 4s count as two WeChat shares and the 1 as one QQ share; the other platforms show
        // 0次.
        assertEquals("朋友圈：0次 微信：2次 QQ空间：0次 QQ：1次", result(startNext(record)));

        tab(record, R.id.tv_is_overing);
        final ListView ended = rows(record, R.id.lv, 1);
        // rows(…, 1) would already be satisfied by the running poster's old row, so the test also
        // waits for the finished title.
        waitFor(() -> "分完的海报".equals(column(ended, R.id.tv_shared_title)));
        lv = ended;
        // The finished row reads 已完成 and 1.0 earned from its one share.
        assertEquals("分完的海报|已完成|挣到：1.0元", column(lv, R.id.tv_shared_title) + "|"
                + column(lv, R.id.tv_three_color) + "|" + column(lv, R.id.tv_take_money));
        lv.getChildAt(0).performClick();
        assertEquals(last.id, started(record).getStringExtra("SHARE_ID"));
        assertEquals("朋友圈：1次 微信：0次 QQ空间：0次 QQ：0次", result(startNext(record)));
    }

    /** 分享赚钱 again from a record: a new share id in the link of the poster's page. */
    @Test
    public void shareAgainFromARecord() {
        Store.User me = loginAs("13844440011");
        Store.Poster p = poster(user("13844440012", "小孙"), "2-4", 2, 10, "单品海报");
        Store.Share first = share(me, p, 4);
        SharedRecordActivity record = start(SharedRecordActivity.class);
        rows(record, R.id.lv, 1).getChildAt(0).findViewById(R.id.iv_shared_make_money).performClick();
        GridView grid = sharePopup();
        // Tapping the share button adds a share to the store, and it is the second one, so its id
        // must differ from the seeded share's.
        Store.Share again = store().shares.get(1);
        assertNotEquals(first.id, again.id);
        // Grid item 1 shares to QQ. QQ's tally is counts[1], which reaches 1 once the share
        // succeeds.
        pick(grid, 1);
        assertEquals(VIPConstant.H5_ROOT_URL + "single/single.html?share_id=" + again.id,
                ShareSDK.getLastShareParams(QQ.NAME).getUrl());
        waitForToast("QQ分享成功");
        waitFor(() -> again.counts[1] == 1);
        assertEquals(p.id, again.ptId);
        // The new share is tied to the same poster and credited Store.SHARE_REWARD.
        assertEquals(Store.SHARE_REWARD, again.money, 0.001);
    }

    /** A result for an unknown share id, or with none, is refused with the server's message. */
    @Test
    public void resultOfUnknownOrMissingShare() {
        loginAs("13844440021");
        // A store-unknown id should give the 分享记录不存在 toast and an empty list. The later start with
        // no extra gives 缺少分享编号.
        Intent unknown = new Intent(context(), MySharedResultActivity.class).putExtra("SHARE_ID", "nosuchshare");
        MySharedResultActivity a = start(MySharedResultActivity.class, unknown);
        waitForToast("分享记录不存在");
        assertEquals(0, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
        start(MySharedResultActivity.class);
        waitForToast("缺少分享编号");
    }
}
