// Stand-in for the ShareSDK QQ好友 platform (cn.sharesdk.tencent.qq.QQ); the app reads only NAME and
// gets the object from ShareSDK.getPlatformList()/getPlatform().
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
