/*
 * Holds a response whose data block pairs a user profile, tgUser, with a PIC string. Unlike the
 * other beans, the profile mixes types: USER_BALANCE is a boxed Double and USER_VIP a primitive
 * int, while the rest are strings. Accessors only store and return values, so reference fields
 * start null and USER_VIP starts at 0 until set.
 */
package com.example.administrator.wechatstorevip.bean;

public class FindPersonalInfoBean extends BaseBean {

    private DataBean data;
    private String message;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean {
        private TgUserBean tgUser;
        /**
         * PIC sits beside tgUser rather than inside it and is separate from the profile's own
         * USER_PIC; neither is filled from the other.
         */
        private String PIC;

        public TgUserBean getTgUser() {
            return tgUser;
        }

        public void setTgUser(TgUserBean tgUser) {
            this.tgUser = tgUser;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        /**
         * Profile record of sixteen fields: fourteen strings, one Double and one int.
         */
        public static class TgUserBean {
            private String SAVE_TIME;
            private String USER_ACCOUNT;
            private String USER_ADDR;
            /**
             * Boxed Double, so an unset balance is null rather than 0.0; unboxing it, as in double
             * b = getUSER_BALANCE(), throws NullPointerException while it is null.
             */
            private Double USER_BALANCE;
            /**
             * USER_BDT, like SAVE_TIME, is stored as an unparsed string.
             */
            private String USER_BDT;
            private String USER_ID;
            private String USER_JOB;
            private String USER_NAME;
            private String USER_PIC;
            private String USER_PW;
            private String USER_REAL_NAME;
            private String USER_SEX;
            private String USER_TEL;
            /**
             * Primitive int, so an unset value reads as 0 and setUSER_VIP cannot store null;
             * passing it an Integer that is null fails with NullPointerException on unboxing.
             */
            private int USER_VIP;
            private String USER_WEIXIN;
            private String USER_ZHIFUBAO;

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getUSER_ACCOUNT() {
                return USER_ACCOUNT;
            }

            public void setUSER_ACCOUNT(String USER_ACCOUNT) {
                this.USER_ACCOUNT = USER_ACCOUNT;
            }

            public String getUSER_ADDR() {
                return USER_ADDR;
            }

            public void setUSER_ADDR(String USER_ADDR) {
                this.USER_ADDR = USER_ADDR;
            }

            /**
             * Returns the boxed value as held, possibly null; compare with equals or unbox after a
             * null check, since == between two Double objects compares references, not values.
             */
            public Double getUSER_BALANCE() {
                return USER_BALANCE;
            }

            public void setUSER_BALANCE(Double USER_BALANCE) {
                this.USER_BALANCE = USER_BALANCE;
            }

            public String getUSER_BDT() {
                return USER_BDT;
            }

            public void setUSER_BDT(String USER_BDT) {
                this.USER_BDT = USER_BDT;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getUSER_JOB() {
                return USER_JOB;
            }

            public void setUSER_JOB(String USER_JOB) {
                this.USER_JOB = USER_JOB;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public String getUSER_PIC() {
                return USER_PIC;
            }

            public void setUSER_PIC(String USER_PIC) {
                this.USER_PIC = USER_PIC;
            }

            public String getUSER_PW() {
                return USER_PW;
            }

            public void setUSER_PW(String USER_PW) {
                this.USER_PW = USER_PW;
            }

            public String getUSER_REAL_NAME() {
                return USER_REAL_NAME;
            }

            public void setUSER_REAL_NAME(String USER_REAL_NAME) {
                this.USER_REAL_NAME = USER_REAL_NAME;
            }

            public String getUSER_SEX() {
                return USER_SEX;
            }

            public void setUSER_SEX(String USER_SEX) {
                this.USER_SEX = USER_SEX;
            }

            public String getUSER_TEL() {
                return USER_TEL;
            }

            public void setUSER_TEL(String USER_TEL) {
                this.USER_TEL = USER_TEL;
            }

            public int getUSER_VIP() {
                return USER_VIP;
            }

            public void setUSER_VIP(int USER_VIP) {
                this.USER_VIP = USER_VIP;
            }

            public String getUSER_WEIXIN() {
                return USER_WEIXIN;
            }

            public void setUSER_WEIXIN(String USER_WEIXIN) {
                this.USER_WEIXIN = USER_WEIXIN;
            }

            public String getUSER_ZHIFUBAO() {
                return USER_ZHIFUBAO;
            }

            public void setUSER_ZHIFUBAO(String USER_ZHIFUBAO) {
                this.USER_ZHIFUBAO = USER_ZHIFUBAO;
            }
        }
    }
}
