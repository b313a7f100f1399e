package com.example.administrator.wechatstorevip.activity.search;

/**
 * A row of ShopCardAdapter: a picture resource and a text.
 */
public class NewPromoteBean {

    private int res;
    private String string;

    public int getRes() {
        return res;
    }

    public String getString() {
        return string;
    }
}
