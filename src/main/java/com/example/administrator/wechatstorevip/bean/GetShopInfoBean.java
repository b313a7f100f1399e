/*
 * Holds a shop-information reply: code, message and a DataBean with one list, shopH5, of
 * ShopH5Bean records. Each record is sixteen String fields with getters and setters, so values are
 * stored as text and never parsed, checked or derived from one another. Callers fill the objects
 * through setters and read them back, and must guard both the DataBean and the list for null and
 * for an empty list.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * Extends BaseBean; code, data and message start null until set.
 */
public class GetShopInfoBean extends BaseBean{

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * shopH5 is a list; reading one shop with get(0) needs a null check and a non-empty check
         * first, since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<ShopH5Bean> shopH5;

        public List<ShopH5Bean> getShopH5() {
            return shopH5;
        }

        public void setShopH5(List<ShopH5Bean> shopH5) {
            this.shopH5 = shopH5;
        }

        /**
         * ShopH5Bean's fields are all Strings and independent; setting one never changes another.
         */
        public static class ShopH5Bean {

            private String USER_ID;
            private String SHOP_ID;
            /**
             * PIC and SHOP_PIC are separate fields, as are SHOP_QRCODE and QRCODE further down, so
             * each must be set and read on its own.
             */
            private String PIC;
            private String BANNER;
            private String SHOP_NAME;
            private String SHOP_PIC;
            private String SHOP_WECHAT;
            private String SHOP_QQ;
            /**
             * SHOP_TYPE_ID and TYPE_NAME are stored separately; updating one does not update the
             * other, so a caller changing the type sets both.
             */
            private String SHOP_TYPE_ID;
            private String TYPE_NAME;
            /**
             * SHOP_TEL is kept as a String, which keeps leading zeros and symbols that a number
             * would drop; "0123" stays "0123" instead of becoming 123.
             */
            private String SHOP_TEL;
            private String SHOP_ADDR;
            private String SAVE_TIME;
            private String SHOP_QRCODE;
            private String QRCODE;
            private String SHOP_NOTICE;

            public String getBANNER() {
                return BANNER;
            }

            public void setBANNER(String BANNER) {
                this.BANNER = BANNER;
            }

            public String getSHOP_QRCODE() {
                return SHOP_QRCODE;
            }

            public void setSHOP_QRCODE(String SHOP_QRCODE) {
                this.SHOP_QRCODE = SHOP_QRCODE;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getSHOP_PIC() {
                return SHOP_PIC;
            }

            public void setSHOP_PIC(String SHOP_PIC) {
                this.SHOP_PIC = SHOP_PIC;
            }

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }

            public String getSHOP_QQ() {
                return SHOP_QQ;
            }

            public void setSHOP_QQ(String SHOP_QQ) {
                this.SHOP_QQ = SHOP_QQ;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getPIC() {
                return PIC;
            }

            public void setPIC(String PIC) {
                this.PIC = PIC;
            }

            public String getSHOP_TYPE_ID() {
                return SHOP_TYPE_ID;
            }

            public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
                this.SHOP_TYPE_ID = SHOP_TYPE_ID;
            }

            public String getSHOP_WECHAT() {
                return SHOP_WECHAT;
            }

            public void setSHOP_WECHAT(String SHOP_WECHAT) {
                this.SHOP_WECHAT = SHOP_WECHAT;
            }

            public String getSHOP_NOTICE() {
                return SHOP_NOTICE;
            }

            public void setSHOP_NOTICE(String SHOP_NOTICE) {
                this.SHOP_NOTICE = SHOP_NOTICE;
            }

            public String getQRCODE() {
                return QRCODE;
            }

            public void setQRCODE(String QRCODE) {
                this.QRCODE = QRCODE;
            }

            public String getSHOP_TEL() {
                return SHOP_TEL;
            }

            public void setSHOP_TEL(String SHOP_TEL) {
                this.SHOP_TEL = SHOP_TEL;
            }

            public String getSHOP_ADDR() {
                return SHOP_ADDR;
            }

            public void setSHOP_ADDR(String SHOP_ADDR) {
                this.SHOP_ADDR = SHOP_ADDR;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            /**
             * setTYPE_NAME stores the text unchanged, with no lookup against SHOP_TYPE_ID.
             */
            public void setTYPE_NAME(String TYPE_NAME) {
                this.TYPE_NAME = TYPE_NAME;
            }
        }
    }
}
