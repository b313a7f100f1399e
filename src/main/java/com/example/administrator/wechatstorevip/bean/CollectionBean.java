package com.example.administrator.wechatstorevip.bean;

/**
 * saveFollow answer (收藏店铺): only its code and message.
 */
public class CollectionBean extends BaseBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
