/*
 * Save-shop answer read as code, message and a data object.
 */
package com.example.administrator.wechatstorevip.bean;

/**
 * 保存店铺信息的结果: the id of the saved shop.
 */
public class PostShopInfoBean extends BaseBean {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Kept as text, so it is passed on as received and not parsed into a number.
         */
        private String SHOP_ID;

        public String getSHOP_ID() {
            return SHOP_ID;
        }
    }
}
