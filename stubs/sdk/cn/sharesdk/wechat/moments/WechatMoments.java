// Stand-in for the ShareSDK 朋友圈 platform (cn.sharesdk.wechat.moments.WechatMoments); the app reads only NAME and
// gets the object from ShareSDK.getPlatformList()/getPlatform().
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
