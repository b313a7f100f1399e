// Stand-in for the ShareSDK entry point (cn.sharesdk.framework.ShareSDK), written from the app's
// callers (ShareAdapter, SharePopupWindow): the platform list and the lookup by name, plus hooks
// for tests to read what was shared and to make the next share cancel.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /**
     * The app indexes this list with ShareAdapter's keys: QZONE 0, WEICHAT 1, WECHATMOMENTS 2,
     * QQ 3, so the order is fixed.
     */
    private static final Platform[] PLATFORMS = {new QZone(), new Wechat(), new WechatMoments(), new QQ()};

    private static final Map<String, Platform.ShareParams> lastShares = new HashMap<String, Platform.ShareParams>();
    private static final AtomicBoolean cancelNextShare = new AtomicBoolean(false);

    private ShareSDK() {
    }

    /** A new array each call, holding the same platform objects in the fixed order. */
    public static Platform[] getPlatformList() {
        return PLATFORMS.clone();
    }

    /** The platform with this name, or null for a name the service does not have. */
    public static Platform getPlatform(String name) {
        for (Platform platform : PLATFORMS) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }

    /**
     * For tests: the params of the last completed share on the platform with this name (e.g.
     * Wechat.NAME), or null if none since the start or the last {@link #resetForTests()}.
     */
    public static Platform.ShareParams getLastShareParams(String platformName) {
        synchronized (lastShares) {
            return lastShares.get(platformName);
        }
    }

    /**
     * For tests: with true, the next share ends in onCancel (as when the user backs out of the
     * client) and is not kept; the flag is used up by that share.
     */
    public static void setCancelNextShare(boolean cancel) {
        cancelNextShare.set(cancel);
    }

    /** For tests: forgets every kept share and clears the cancel flag. */
    public static void resetForTests() {
        synchronized (lastShares) {
            lastShares.clear();
        }
        cancelNextShare.set(false);
    }

    static void keepShare(String platformName, Platform.ShareParams params) {
        synchronized (lastShares) {
            lastShares.put(platformName, params);
        }
    }

    static boolean takeCancelNextShare() {
        return cancelNextShare.getAndSet(false);
    }
}
