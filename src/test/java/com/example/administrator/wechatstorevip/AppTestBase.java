/*
 * Shared base for the app's Robolectric tests: one StubServer runs per test class, and before each
 * test the app's root URL is pointed at it. Helpers seed a login both in the server's Store and in
 * the app's preferences, start activities through Robolectric, and follow the intent an activity
 * started. Another helper polls the main looper until a condition holds. Small static helpers
 * read, type into and click views by id.
 */
package com.example.administrator.wechatstorevip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.constant.VIPConstant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stand-in server per test class, with
 * VIPConstant.ROOT_URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static because JUnit's class hooks are static; every test of a class shares this server and
     * its Store, and subclasses read it for the root URL and picture URLs.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        // Set before each test rather than once per class, because ROOT_URL is a static the app
        // reads and another class may have pointed it at its own server.
        VIPConstant.ROOT_URL = server.rootUrl();
    }

    /**
     * Callers that change the Store lock it with synchronized (store()), as loginAs does, so the
     * server's request handling never sees a half-made change.
     */
    protected Store store() {
        return server.store;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on it). */
    protected void waitFor(Callable<Boolean> condition) {
        // Fifteen-second limit; each pass idles the main looper, checks the condition, then sleeps
        // 10 ms, so a condition that never holds ends in an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                // A condition that throws, for example because a view or adapter is still null,
                // counts as not yet true, so lookups in conditions need no null checks.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast with this text has been shown. */
    protected void waitForToast(final String text) {
        // Only the latest toast is compared, so if an earlier toast with the same text is still
        // the latest this returns at once; payRefused resets ShadowToast first for that reason.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An account in the server's state, logged in as LoginMiMaActivity stores a login. */
    protected Store.User loginAs(String phone) {
        Store.User u;
        // Under the store's lock the account is found or created with password 123456, then given
        // a fresh token; an existing account keeps its other data.
        synchronized (store()) {
            u = store().byAccount(phone);
            if (u == null) {
                u = store().addUser(phone, "123456");
            }
            u.token = store().newToken();
        }
        // These shopInfo keys are what the app reads as a login; commit writes synchronously, so
        // an activity started right after sees them.
        context().getSharedPreferences("shopInfo", Context.MODE_PRIVATE).edit()
                .putString("token_id", u.token)
                .putString("user_id", u.id)
                .putString("login_name", u.account)
                .putString("shop_id", u.shopId)
                .putString("user_vip", String.valueOf(u.vip))
                .putBoolean("loginFlag", true)
                .commit();
        return u;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible, so the
        // returned activity is already on screen.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    /** The activity that the given one started last, started for real. */
    protected Activity startNext(Activity from) throws Exception {
        // The intent is consumed from the shadow's record, so a later call no longer sees it; a
        // null means the activity started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    protected static String text(Activity a, int id) {
        // Throws if the id is missing or not a TextView in the current layout; inside a waitFor
        // condition that just counts as not yet.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree, so a VISIBLE child of such a parent
        // is never reached.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their texts are listed too; null and empty
        // texts are left out.
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are walked depth first in index order, which gives the layout order that
            // visibleTexts promises.
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
