/*
 * Holds a response made of a message, a code and a data block whose list carries one ListBean per
 * shop record. Each class is a plain field holder: getters and setters pass references through
 * with no checks or conversion, so a returned list is the same object the setter received and
 * later changes to it show through. Every field, the list included, stays null until set, so a
 * caller reading getData().getList() must handle null at both steps.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class ContactBean extends BaseBean {

    /**
     * message and code are kept as strings exactly as given; nothing in this class interprets
     * them.
     */
    private String message;
    private DataBean data;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Wraps the records one level below data; getList returns null until setList is called, and an
     * empty list is kept as an empty list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shop record of thirteen string fields, all null until set; the setters accept null
         * or empty strings without any check.
         */
        public static class ListBean {
            private String SHOP_ID;
            private String SHOP_NAME;
            private String SHOP_ADDR;
            private String SHOP_WECHAT;
            private String SHOP_NOTICE;
            /**
             * SAVE_TIME is a string, not a date type, so any parsing or ordering by time is left
             * to the caller.
             */
            private String SAVE_TIME;
            /**
             * SHOP_TYPE_ID is held as text too, so comparing it with a number needs a conversion
             * by the caller.
             */
            private String SHOP_TYPE_ID;
            private String SHOP_QQ;
            private String SHOP_QRCODE;
            private String SHOP_PIC;
            /**
             * QRCODE_PIC and SHOP_QRCODE are separate fields; neither is filled from the other.
             */
            private String QRCODE_PIC;
            private String USER_ID;
            private String SHOP_TEL;

            public String getSHOP_TEL() {
                return SHOP_TEL;
            }

            public void setSHOP_TEL(String SHOP_TEL) {
                this.SHOP_TEL = SHOP_TEL;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getQRCODE_PIC() {
                return QRCODE_PIC;
            }

            public void setQRCODE_PIC(String QRCODE_PIC) {
                this.QRCODE_PIC = QRCODE_PIC;
            }

            public String getSHOP_PIC() {
                return SHOP_PIC;
            }

            public void setSHOP_PIC(String SHOP_PIC) {
                this.SHOP_PIC = SHOP_PIC;
            }

            public String getSHOP_QRCODE() {
                return SHOP_QRCODE;
            }

            public void setSHOP_QRCODE(String SHOP_QRCODE) {
                this.SHOP_QRCODE = SHOP_QRCODE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getSHOP_QQ() {
                return SHOP_QQ;
            }

            public void setSHOP_QQ(String SHOP_QQ) {
                this.SHOP_QQ = SHOP_QQ;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getSHOP_TYPE_ID() {
                return SHOP_TYPE_ID;
            }

            public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
                this.SHOP_TYPE_ID = SHOP_TYPE_ID;
            }

            public String getSHOP_ADDR() {
                return SHOP_ADDR;
            }

            public void setSHOP_ADDR(String SHOP_ADDR) {
                this.SHOP_ADDR = SHOP_ADDR;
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

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }
        }
    }
}
