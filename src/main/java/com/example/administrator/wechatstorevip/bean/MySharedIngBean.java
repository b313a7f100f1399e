/*
 * Holds one response made of a message, a code and a nested data object, whose list carries share
 * records. Each record is a flat set of fields with getters and setters. Values go in through the
 * setters, or through whatever fills fields by name, and come out through the getters unchanged;
 * nothing here validates, converts or copies a value. The outer class adds only its three fields
 * and their accessors to BaseBean. The two nested classes are static, so a record can exist
 * without any outer instance.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class MySharedIngBean extends BaseBean {

    private String message;
    /**
     * Stays null until setData is called, so a caller reaching for the share list must check both
     * this field and the list inside it.
     */
    private DataBean data;
    /**
     * Kept as a String, so any check of the code is a text comparison rather than a numeric one.
     */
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

    public static class DataBean {
        /**
         * Null when never set; once set, it is the very list the setter was given, not a copy.
         */
        private List<MyShareBean> myShare;

        /**
         * Hands out the stored list itself, so adding or removing items through the result changes
         * this bean's contents.
         */
        public List<MyShareBean> getMyShare() {
            return myShare;
        }

        public void setMyShare(List<MyShareBean> myShare) {
            this.myShare = myShare;
        }

        /**
         * Mixes three kinds of value: text fields default to null, values held as int default to
         * 0, and amounts held as double default to 0.0, so an unset number can't be told apart
         * from a real zero.
         */
        public static class MyShareBean {

            private String EP_PIC;
            private String PT_END_DT;
            private String PT_ID;
            private String SAVE_TIME;
            /**
             * The cost fields are double, so sums of them carry binary rounding; for example, 0.1
             * + 0.2 gives 0.30000000000000004 rather than 0.3.
             */
            private double PT_COST;
            private String USER_ID;
            private double PT_COST_USE;
            private String PT_START_DT;
            private String PT_TRADE;
            private String PT_TITLE;
            /**
             * The fee fields are int while the cost and money fields are double, so putting a
             * fractional amount into one of them needs an explicit cast, and the cast drops the
             * fraction.
             */
            private int PT_MIN_FEE;
            private int PT_TYPE;
            /**
             * Lower-case name, unlike the upper-case fields around it; its accessors are getBad
             * and setBad.
             */
            private int bad;
            private String EP_ID;
            private int PT_FEE;
            private int PT_PEOPLE;
            private int PT_STS;
            private double money;
            private double OTHER_MONEY;
            private String PT_TEXT;
            private String TG_SHARE_PIC;
            private String SHARE_ID;

            public String getTG_SHARE_PIC() {
                return TG_SHARE_PIC;
            }

            public void setTG_SHARE_PIC(String TG_SHARE_PIC) {
                this.TG_SHARE_PIC = TG_SHARE_PIC;
            }

            public String getPT_TEXT() {
                return PT_TEXT;
            }

            public void setPT_TEXT(String PT_TEXT) {
                this.PT_TEXT = PT_TEXT;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public String getEP_ID() {
                return EP_ID;
            }

            public void setEP_ID(String EP_ID) {
                this.EP_ID = EP_ID;
            }

            public int getPT_MIN_FEE() {
                return PT_MIN_FEE;
            }

            public void setPT_MIN_FEE(int PT_MIN_FEE) {
                this.PT_MIN_FEE = PT_MIN_FEE;
            }

            public String getPT_TRADE() {
                return PT_TRADE;
            }

            public void setPT_TRADE(String PT_TRADE) {
                this.PT_TRADE = PT_TRADE;
            }

            public String getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getPT_FEE() {
                return PT_FEE;
            }

            public void setPT_FEE(int PT_FEE) {
                this.PT_FEE = PT_FEE;
            }

            public int getPT_TYPE() {
                return PT_TYPE;
            }

            public void setPT_TYPE(int PT_TYPE) {
                this.PT_TYPE = PT_TYPE;
            }

            public String getPT_TITLE() {
                return PT_TITLE;
            }

            public void setPT_TITLE(String PT_TITLE) {
                this.PT_TITLE = PT_TITLE;
            }

            public String getEP_PIC() {
                return EP_PIC;
            }

            public void setEP_PIC(String EP_PIC) {
                this.EP_PIC = EP_PIC;
            }

            public int getPT_PEOPLE() {
                return PT_PEOPLE;
            }

            public void setPT_PEOPLE(int PT_PEOPLE) {
                this.PT_PEOPLE = PT_PEOPLE;
            }

            /**
             * Returns 0 when setBad was never called.
             */
            public int getBad() {
                return bad;
            }

            public void setBad(int bad) {
                this.bad = bad;
            }

            /**
             * Returns exactly the String last passed to setSHARE_ID, or null if none was.
             */
            public String getSHARE_ID() {
                return SHARE_ID;
            }

            public void setSHARE_ID(String SHARE_ID) {
                this.SHARE_ID = SHARE_ID;
            }

        }
    }
}
