// Stand-in for the ShareSDK share callback (cn.sharesdk.framework.PlatformActionListener),
// written from the app's listeners (ShareSDKUtils.defaultShareListner, MakeMoneyGZActivity).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a share on a {@link Platform} ended. The stand-in calls it on the thread that called
 * {@link Platform#share(Platform.ShareParams)}.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
