/*
 * Drives the shop card screen with Robolectric against the test Store. The card helper taps a
 * ranking row's shop button on the home screen, starts the activity that tap requested and waits
 * until the shop name has loaded; the tests then assert what the card shows and what its buttons
 * do. Store seeding runs inside a synchronized block on the store before the screen is opened, and
 * every check on loaded content first waits for it to appear.
 */
package com.example.administrator.wechatstorevip.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.ContactActivity;
import com.example.administrator.wechatstorevip.activity.search.ShopCardActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** A shop's card, opened from a 首页 ranking row: counts, info, posters, online shops, follow, contact. */
public class ShopCardTest extends HomeScreens {

    /** Opens the card of the shop of this ranking row, as 进入店铺 does, once it has loaded. */
    private ShopCardActivity card(MainActivity main, String row) throws Exception {
        // The row is looked up by the label text it shows, so the same helper serves shop rows and
        // product rows.
        ListView lv = (ListView) main.findViewById(R.id.lv_rankinglist);
        row(lv, row).findViewById(R.id.shop_name_rbtn).performClick();
        // The click only records an intent, and startNext turns it into a running card activity.
        final ShopCardActivity card = (ShopCardActivity) startNext(main);
        // The card fills its views after its request returns, so an empty name means the data has
        // not arrived yet.
        waitFor(() -> !text(card, R.id.shop_card_name_tv).isEmpty());
        return card;
    }

    @Test
    public void cardShowsTheShopAndFollowsOnce() throws Exception {
        Store.User owner = store().byAccount("13900000001");
        Store.Shop shop = store().shopOf(owner);
        // The seeding happens under the store's lock, as every store edit in these tests does, so
        // the screen's requests never read a half-built record.
        synchronized (store()) {
            Store.User fan = store().addUser("13811140099", "123456");
            Store.Promotion shopPromotion = null;
            for (Store.Promotion p : store().promotions) {
                // If the owner has more than one type 1 promotion, the loop keeps the last one; if
                // there is none, shopPromotion stays null and the next calls fail.
                if (p.userId.equals(owner.id) && p.type == 1) {
                    shopPromotion = p;
                }
            }
            Store.Share sh = store().newShare(fan);
            // Both records go onto one share, once with type 4 and once with type 3.
            store().recordShare(fan, sh.id, shopPromotion.id, 4);
            store().recordShare(fan, sh.id, shopPromotion.id, 3);
            Store.OnlineLink l = new Store.OnlineLink();
            l.id = store().newId();
            l.shopId = shop.id;
            l.platform = "淘宝";
            l.name = "美美旗舰店";
            l.addr = "http://shop.example/meimei";
            store().links.add(l);
        }
        MainActivity main = home("13811140001");
        Store.User me = store().byAccount("13811140001");
        final ShopCardActivity card = card(main, "店铺:美美美妆店");

        assertEquals("美美美妆店", text(card, R.id.shop_card_name_tv));
        assertEquals("美美美妆店开业大酬宾", text(card, R.id.shop_card_notic_tv));
        // Joining the four counters with spaces gives one readable failure message; the last
        // counter is the follow count, which is still 0 before the follow below.
        assertEquals("2 1 2 0", text(card, R.id.shop_card_put_num_tv) + " " + text(card, R.id.shop_card_shard_num_tv)
                + " " + text(card, R.id.shop_card_look_num_tv) + " " + text(card, R.id.shop_card_collection_tv));
        ListView posters = (ListView) card.findViewById(R.id.one_lv);
        assertEquals(2, posters.getAdapter().getCount());
        // An adapter count is known before layout, but getChildAt returns row views only after the
        // list has laid them out.
        waitFor(() -> ((ListView) card.findViewById(R.id.one_lv)).getChildCount() == 2);
        String shopRow = visibleTexts(posters.getChildAt(0)) + " " + visibleTexts(posters.getChildAt(1));
        // Checking contains on both rows joined means the test passes whichever position the shop
        // promotion row takes.
        assertEquals(shopRow, true, shopRow.contains("[美美美妆店, ￥48.0, 投入：￥50.0, 雇佣：1, 传播：2, "));
        ListView online = (ListView) card.findViewById(R.id.two_lv);
        assertEquals(1, online.getAdapter().getCount());
        assertEquals("淘宝: 美美旗舰店",
                text(online.getAdapter().getView(0, null, online), R.id.two_lv_title_tv));

        click(card, R.id.collection_rbtn);
        // The follow counter changes only after the server answers, so the test waits for "1"
        // before it counts follows in the store.
        waitFor(() -> text(card, R.id.shop_card_collection_tv).equals("1"));
        int follows = 0;
        for (Store.Follow f : store().follows) {
            if (f.userId.equals(me.id) && f.shopId.equals(shop.id)) {
                follows++;
            }
        }
        assertEquals(1, follows);
        // A second tap must not add a follow. The card instead shows a tip dialog, and the counter
        // stays at 1.
        click(card, R.id.collection_rbtn);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已经收藏过该店铺了", text(tip.getWindow().getDecorView(), R.id.tv_dialog_tip_content));
        assertEquals("1", text(card, R.id.shop_card_collection_tv));
    }

    @Test
    public void contactShowsPhoneAndQQ() throws Exception {
        MainActivity main = home("13811140002");
        ShopCardActivity card = card(main, "商品:山核桃");
        click(card, R.id.call_rbtn);
        final ContactActivity contact = (ContactActivity) startNext(card);
        waitFor(() -> !text(contact, R.id.qr_code_shop_name).isEmpty());
        assertEquals("王记特产", text(contact, R.id.qr_code_shop_name));
        assertEquals("联系电话：13900000002", text(contact, R.id.contact_phone));
        assertEquals("QQ号码：100002", text(contact, R.id.contact_qq));
    }

    /** A user without a shop has neither a card nor a contact. */
    @Test
    public void userWithoutShopHasNoCardOrContact() {
        Store.User me = loginAs("13811140003");
        // The card is opened directly with the user's own id. Because this user owns no shop, the
        // screen can only report that the shop is missing.
        start(ShopCardActivity.class, new Intent(context(), ShopCardActivity.class).putExtra("user_id", me.id));
        waitForToast("该店铺不存在");
        // The reset clears the first toast, so the second wait matches only a toast raised by the
        // contact screen.
        ShadowToast.reset();
        start(ContactActivity.class, new Intent(context(), ContactActivity.class).putExtra("user_id", me.id));
        waitForToast("该店铺不存在");
    }
}
