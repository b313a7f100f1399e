// Stand-in for the ShareSDK 微信好友 platform (cn.sharesdk.wechat.friends.Wechat); the app reads only NAME and
// gets the object from ShareSDK.getPlatformList()/getPlatform().
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
