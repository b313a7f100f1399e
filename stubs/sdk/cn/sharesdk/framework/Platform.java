// Stand-in for the ShareSDK sharing platform (cn.sharesdk.framework.Platform and its nested
// ShareParams), written from the app's callers (SharePopupWindow, ShareAdapter, ShareSDKUtils,
// MakeMoneyGZActivity, H5AdvertisingActivity). No client app or sharing server is reached: a share
// is kept by ShareSDK (see ShareSDK.getLastShareParams) and reported to the listener at once.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * One share target. The instances come from {@link ShareSDK}; each subclass names itself with
 * its NAME constant.
 */
public abstract class Platform {
    /** Share type of a web page: title, text, image and a link. */
    public static final int SHARE_WEBPAGE = 4;
    /** The action code handed to the listener for a share. */
    public static final int ACTION_SHARE = 1;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Every client is taken as installed. */
    public boolean isClientValid() {
        return true;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shares the params and tells the listener on this thread: onCancel when a test asked
     * {@link ShareSDK#setCancelNextShare(boolean)} (nothing is kept then), else the params are
     * kept as this platform's last share and onComplete gets an empty result map.
     */
    public void share(ShareParams params) {
        PlatformActionListener l = listener;
        if (ShareSDK.takeCancelNextShare()) {
            if (l != null) {
                l.onCancel(this, ACTION_SHARE);
            }
            return;
        }
        ShareSDK.keepShare(name, params);
        if (l != null) {
            l.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What a share sends: plain values, as the app sets them. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private String imagePath;
        private String site;
        private String siteUrl;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /** A local picture file; read by tests only. */
        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
