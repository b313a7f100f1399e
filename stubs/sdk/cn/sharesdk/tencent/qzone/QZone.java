// Stand-in for the ShareSDK QQ空间 platform (cn.sharesdk.tencent.qzone.QZone); the app reads only NAME and
// gets the object from ShareSDK.getPlatformList()/getPlatform().
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
