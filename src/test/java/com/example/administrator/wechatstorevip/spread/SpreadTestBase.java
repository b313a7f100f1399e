package com.example.administrator.wechatstorevip.spread;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** What the 推广 tab's tests share: a shop owner in the server's state, the tab, results, pictures. */
abstract class SpreadTestBase extends AppTestBase {

    /** A logged-in VIP user with a shop of the type 其他 (no categories, no goods). */
    protected Store.User shopOwner(String phone, String shopName) {
        Store.User u;
        synchronized (store()) {
            u = store().addUser(phone, "123456");
            u.vip = 1;
            Store.Shop s = new Store.Shop();
            s.id = store().newId();
            s.userId = u.id;
            s.name = shopName;
            s.typeId = "110";
            s.tel = phone;
            s.saveTime = Store.now();
            store().shops.add(s);
            u.shopId = s.id;
        }
        return loginAs(phone);
    }

    protected Store.GoodsType category(Store.User owner, String name, String order) {
        Store.GoodsType t = new Store.GoodsType();
        synchronized (store()) {
            t.id = store().newId();
            t.shopId = owner.shopId;
            t.name = name;
            t.order = order;
            store().goodsTypes.add(t);
        }
        return t;
    }

    protected Store.Goods goods(Store.GoodsType type, String name, String price) {
        Store.Goods g = new Store.Goods();
        synchronized (store()) {
            g.id = store().newId();
            g.shopId = type.shopId;
            g.typeId = type.id;
            g.name = name;
            g.summary = name + "，好用";
            g.price = price;
            g.disPrice = price;
            g.saveTime = Store.now();
            store().goods.add(g);
        }
        return g;
    }

    /** The main screen with the 推广 tab chosen. */
    protected ActivityController<MainActivity> spreadTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) c.get().findViewById(R.id.rg_main_tab)).check(R.id.rb_main_spread);
        waitFor(() -> c.get().findViewById(R.id.swipe_container) != null);
        return c;
    }

    /** The activity that `from` started last, started for real, with its controller (to resume it later). */
    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The newest activity started for a result, for all activities together (Robolectric keeps one
     * list, newest first), whose class is the given one; null for any.
     */
    protected static ShadowActivity.IntentForResult lastStarted(Activity from, Class<?> cls) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (cls == null || (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(cls.getName()))) {
                return r;
            }
        }
        return null;
    }

    /** Hands the result that `to` finished with back to `from`, which started it for a result. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(from).receiveResult(lastStarted(from, to.getClass()).intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Answers the activity that the screen started last for a result (the album, the cropper). */
    protected static void answer(Activity from, int resultCode, Intent data) {
        shadowOf(from).receiveResult(lastStarted(from, null).intent, resultCode, data);
    }

    /** A JPEG of one colour. */
    protected static byte[] jpeg(int w, int h, Color color) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** The album's answer to ACTION_PICK: a content Uri whose bytes the content resolver serves. */
    protected Intent albumPick(String id, byte[] picture) {
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        shadowOf(context().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        return new Intent().setData(uri);
    }

    /** A picture the stand-in server keeps, decoded. */
    protected BufferedImage stored(String name) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(store().picture(name)));
    }

    /**
     * Waits until Picasso has put a picture of this width into the view. Picasso batches its
     * answers on a timer, so the clock is moved on while waiting.
     */
    protected BitmapDrawable waitForPicture(ImageView view, int width) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Drawable d = view.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width;
        });
        return (BitmapDrawable) view.getDrawable();
    }

    /** The text of a view of the last CommonUtils dialog shown. */
    protected static String dialogText(int id) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static void dialogClick(int id) {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
    }

    protected static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Sets the text of a view inside a list row. */
    protected static void typeIn(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    protected static int colorAt(BitmapDrawable d) {
        return d.getBitmap().getPixel(d.getBitmap().getWidth() / 2, d.getBitmap().getHeight() / 2) & 0xFFFFFF;
    }
}
