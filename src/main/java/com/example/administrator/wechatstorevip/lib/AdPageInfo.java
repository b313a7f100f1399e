package com.example.administrator.wechatstorevip.lib;

/**
 * One page of the banner: its picture, a title, where a tap leads, and its place in the banner
 * (pages are shown by ascending order).
 */
public class AdPageInfo {

    private String title;
    private String picUrl;
    private String clickUrl;
    private int order;

    public AdPageInfo(String title, String picUrl, String clickUrl, int order) {
        this.title = title;
        this.picUrl = picUrl;
        this.clickUrl = clickUrl;
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getOrder() {
        return order;
    }
}
