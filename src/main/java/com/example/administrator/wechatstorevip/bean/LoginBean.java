/*
 * Holds one login response: code and message as text and a data object whose tgUser field is a
 * list of user entries. Each user entry stores text fields plus a boxed Double balance and a
 * primitive int field. Nothing is checked or derived here. A caller reaches the first user through
 * getData().getTgUser().get(0), which needs a non-null data object and a non-null, non-empty list.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * code is a String, so compare it with equals rather than == or a numeric test.
 */
public class LoginBean extends BaseBean {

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
         * tgUser is a list, so reading one user means indexing it: get(0) throws
         * IndexOutOfBoundsException on an empty list and NullPointerException if the list was
         * never set.
         */
        private List<TgUserBean> tgUser;

        public List<TgUserBean> getTgUser() {
            return tgUser;
        }

        public void setTgUser(List<TgUserBean> tgUser) {
            this.tgUser = tgUser;
        }

        /**
         * TgUserBean keeps tokenid alongside the profile fields as a plain String, with no expiry
         * or format check in this class.
         */
        public static class TgUserBean {

            private String tokenid;
            private String USER_SEX;
            private String USER_ID;
            /**
             * USER_BDT and SAVE_TIME are raw text, with no date parsing here; a caller that needs
             * dates must parse them and handle bad input.
             */
            private String USER_BDT;
            private String USER_ADDR;
            private String USER_NAME;
            private String USER_TEL;
            private String USER_WEIXIN;
            /**
             * USER_BALANCE is a boxed Double, so it can be null; assigning getUSER_BALANCE() to a
             * double unboxes it and throws NullPointerException when the value was never set.
             */
            private Double USER_BALANCE;
            private String SAVE_TIME;
            private String USER_REAL_NAME;
            private String USER_PW;
            private String USER_ZHIFUBAO;
            private String USER_JOB;
            private String USER_ACCOUNT;
            /**
             * USER_VIP is a primitive int, so an unset value reads as 0 and cannot be told apart
             * from an explicit 0.
             */
            private int USER_VIP;
            /**
             * SHOP_ID and USER_ID are Strings, so equality tests need equals, not ==.
             */
            private String SHOP_ID;
            private String USER_PIC;

            public String getUSER_PIC() {
                return USER_PIC;
            }

            public void setUSER_PIC(String USER_PIC) {
                this.USER_PIC = USER_PIC;
            }

            public String getTokenid() {
                return tokenid;
            }

            public void setTokenid(String tokenid) {
                this.tokenid = tokenid;
            }

            public String getUSER_SEX() {
                return USER_SEX;
            }

            public void setUSER_SEX(String USER_SEX) {
                this.USER_SEX = USER_SEX;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getUSER_BDT() {
                return USER_BDT;
            }

            public void setUSER_BDT(String USER_BDT) {
                this.USER_BDT = USER_BDT;
            }

            public String getUSER_ADDR() {
                return USER_ADDR;
            }

            public void setUSER_ADDR(String USER_ADDR) {
                this.USER_ADDR = USER_ADDR;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public String getUSER_TEL() {
                return USER_TEL;
            }

            public void setUSER_TEL(String USER_TEL) {
                this.USER_TEL = USER_TEL;
            }

            public String getUSER_WEIXIN() {
                return USER_WEIXIN;
            }

            public void setUSER_WEIXIN(String USER_WEIXIN) {
                this.USER_WEIXIN = USER_WEIXIN;
            }

            public Double getUSER_BALANCE() {
                return USER_BALANCE;
            }

            public void setUSER_BALANCE(Double USER_BALANCE) {
                this.USER_BALANCE = USER_BALANCE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getUSER_REAL_NAME() {
                return USER_REAL_NAME;
            }

            public void setUSER_REAL_NAME(String USER_REAL_NAME) {
                this.USER_REAL_NAME = USER_REAL_NAME;
            }

            public String getUSER_PW() {
                return USER_PW;
            }

            public void setUSER_PW(String USER_PW) {
                this.USER_PW = USER_PW;
            }

            public String getUSER_ZHIFUBAO() {
                return USER_ZHIFUBAO;
            }

            public void setUSER_ZHIFUBAO(String USER_ZHIFUBAO) {
                this.USER_ZHIFUBAO = USER_ZHIFUBAO;
            }

            public String getUSER_JOB() {
                return USER_JOB;
            }

            public void setUSER_JOB(String USER_JOB) {
                this.USER_JOB = USER_JOB;
            }

            public String getUSER_ACCOUNT() {
                return USER_ACCOUNT;
            }

            public void setUSER_ACCOUNT(String USER_ACCOUNT) {
                this.USER_ACCOUNT = USER_ACCOUNT;
            }

            public int getUSER_VIP() {
                return USER_VIP;
            }

            public void setUSER_VIP(int USER_VIP) {
                this.USER_VIP = USER_VIP;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }
        }
    }
}
