/*
 * Groups one goods item: an id, a URL, a mark string and an optional in-memory Drawable, with a
 * getter and a setter each and no logic.
 */
package com.example.administrator.wechatstorevip.bean;

import android.graphics.drawable.Drawable;

public class SingleGoodsBean {
    private String id;
    private String goodsUrl;
    private String goodsMark;
    /**
     * Stores the Drawable object itself rather than a path or URL; it is null until set.
     */
    private Drawable localImg;

    public Drawable getLocalImg() {
        return localImg;
    }

    public void setLocalImg(Drawable localImg) {
        this.localImg = localImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }
}
