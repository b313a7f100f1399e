/*
 * Holds a response whose data block pairs a user record, tgUser, with two loose strings, PIC and
 * YN. Every class only stores and returns what its setters receive, with no checks or conversion;
 * all fields are strings or nested beans and are null until set. The accessors for code sit above
 * the field declarations, which is legal because Java resolves fields across the whole class body.
 */
package com.example.administrator.wechatstorevip.bean;

public class FindMineBean extends BaseBean {

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public static class DataBean {
        /**
         * tgUser is a nested object, so reading a user field means
         * getData().getTgUser().getUSER_NAME(), and null is possible at each step.
         */
        private TgUserBean tgUser;
        private String PIC;
        /**
         * YN is a plain string; nothing here maps it to a boolean, so callers compare the text
         * themselves.
         */
        private String YN;

        public String getYN() {
            return YN;
        }

        public void setYN(String YN) {
            this.YN = YN;
        }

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
         * User record of fifteen string fields, all null until set.
         */
        public static class TgUserBean {
            private String REFERRAL_CODE;
            private String SAVE_TIME;
            /**
             * TRIAL_YN is held as text with no parsing, like YN above.
             */
            private String TRIAL_YN;
            private String USER_ACCOUNT;
            /**
             * USER_BALANCE is text here, while FindPersonalInfoBean holds the same-named field as
             * a Double; moving a value between the two needs parsing, e.g. Double.valueOf("12.5")
             * gives 12.5, and text that is not a number throws NumberFormatException.
             */
            private String USER_BALANCE;
            private String USER_BY_USER;
            private String USER_ID;
            private String USER_NAME;
            private String USER_PIC;
            private String USER_PW;
            private String USER_REAL_NAME;
            private String USER_TEL;
            private String USER_TG_VIP;
            /**
             * USER_VIP and USER_TG_VIP are strings here, whereas FindPersonalInfoBean keeps
             * USER_VIP as an int, so the two beans are not interchangeable for that field.
             */
            private String USER_VIP;
            private String USER_ZHIFUBAO;

            public String getREFERRAL_CODE() {
                return REFERRAL_CODE;
            }

            public void setREFERRAL_CODE(String REFERRAL_CODE) {
                this.REFERRAL_CODE = REFERRAL_CODE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getTRIAL_YN() {
                return TRIAL_YN;
            }

            public void setTRIAL_YN(String TRIAL_YN) {
                this.TRIAL_YN = TRIAL_YN;
            }

            public String getUSER_ACCOUNT() {
                return USER_ACCOUNT;
            }

            public void setUSER_ACCOUNT(String USER_ACCOUNT) {
                this.USER_ACCOUNT = USER_ACCOUNT;
            }

            public String getUSER_BALANCE() {
                return USER_BALANCE;
            }

            public void setUSER_BALANCE(String USER_BALANCE) {
                this.USER_BALANCE = USER_BALANCE;
            }

            public String getUSER_BY_USER() {
                return USER_BY_USER;
            }

            public void setUSER_BY_USER(String USER_BY_USER) {
                this.USER_BY_USER = USER_BY_USER;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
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

            public String getUSER_TEL() {
                return USER_TEL;
            }

            public void setUSER_TEL(String USER_TEL) {
                this.USER_TEL = USER_TEL;
            }

            public String getUSER_TG_VIP() {
                return USER_TG_VIP;
            }

            public void setUSER_TG_VIP(String USER_TG_VIP) {
                this.USER_TG_VIP = USER_TG_VIP;
            }

            public String getUSER_VIP() {
                return USER_VIP;
            }

            public void setUSER_VIP(String USER_VIP) {
                this.USER_VIP = USER_VIP;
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
