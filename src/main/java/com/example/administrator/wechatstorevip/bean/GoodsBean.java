/*
 * Each field has a plain getter and setter with no checks, so an unset text field stays null;
 * prices and discount are held as text, not numbers.
 */
package com.example.administrator.wechatstorevip.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 海报编辑页的商品条目，也用作分享类型列表的条目（id + 名称）。
 * 通过 Intent 的 "goodsBean" 传递，所以是 Serializable；本地占位图不随之传递。
 */
public class GoodsBean implements Serializable {
    private String id;
    private String goodsTitle;
    private String goodsContent;
    /**
     * Prices stay strings, so any arithmetic on them needs parsing first.
     */
    private String goodsPrice;
    private String goodsLastPrice;
    private String goodsChekou;
    private String imgUrl;
    /**
     * Java serialization skips transient fields, so on the receiving side of an Intent getLoaclImg
     * returns null even if the sender had set it.
     */
    private transient Drawable loaclImg;

    /**
     * Leaves every field null until its setter runs.
     */
    public GoodsBean() {
    }

    /**
     * Sets only id and title; every other field starts null.
     */
    public GoodsBean(String id, String goodsTitle) {
        this.id = id;
        this.goodsTitle = goodsTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsLastPrice() {
        return goodsLastPrice;
    }

    public void setGoodsLastPrice(String goodsLastPrice) {
        this.goodsLastPrice = goodsLastPrice;
    }

    public String getGoodsChekou() {
        return goodsChekou;
    }

    public void setGoodsChekou(String goodsChekou) {
        this.goodsChekou = goodsChekou;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Drawable getLoaclImg() {
        return loaclImg;
    }

    public void setLoaclImg(Drawable loaclImg) {
        this.loaclImg = loaclImg;
    }
}
