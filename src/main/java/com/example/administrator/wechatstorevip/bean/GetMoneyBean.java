/*
 * Holds a nested earnings reply: top-level message and code strings beside a DataBean. The
 * DataBean carries one MoneyBean of dayget, weekget and monthget totals and two lists, myChance
 * and myShare. Every member is a plain field with a getter and setter, so data moves only by
 * callers filling objects through setters and reading them back. Nothing is computed, validated or
 * copied on the way, and no field is initialised. A reader walks getData(), then getMoney(),
 * getMyChance() or getMyShare(), and must check each step for null.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * Extends BaseBean and adds its own message, data and code. Each setter stores the given reference
 * as is, so later changes made to a passed-in DataBean are seen through getData().
 */
public class GetMoneyBean extends BaseBean {

    private String message;
    private DataBean data;
    /**
     * code is kept as text, so checks on it compare strings: "0" and "00" are different values,
     * and equals is needed because == compares references.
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

    /**
     * DataBean's three parts are independent and any of them may be null if never set; the lists
     * are not replaced with empty lists, so check for null before iterating or calling size().
     */
    public static class DataBean {

        private MoneyBean money;
        private List<MyChanceBean> myChance;
        private List<MyShareBean> myShare;
        public MoneyBean getMoney() {
            return money;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        public List<MyChanceBean> getMyChance() {
            return myChance;
        }

        public void setMyChance(List<MyChanceBean> myChance) {
            this.myChance = myChance;
        }

        public List<MyShareBean> getMyShare() {
            return myShare;
        }

        public void setMyShare(List<MyShareBean> myShare) {
            this.myShare = myShare;
        }

        /**
         * The three totals are primitive doubles, so an unset total reads as 0.0 and cannot be
         * told apart from a real zero. Being doubles, a sum such as 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing a total.
         */
        public static class MoneyBean {

            private double dayget;
            private double weekget;
            private double monthget;

            public double getDayget() {
                return dayget;
            }

            public void setDayget(double dayget) {
                this.dayget = dayget;
            }

            public double getWeekget() {
                return weekget;
            }

            public void setWeekget(double weekget) {
                this.weekget = weekget;
            }

            public double getMonthget() {
                return monthget;
            }

            public void setMonthget(double monthget) {
                this.monthget = monthget;
            }
        }

        /**
         * GET is a boxed Double, unlike the primitive totals in MoneyBean, so it can be null.
         * Assigning it to a primitive, as in double d = getGET(), throws NullPointerException when
         * it was never set.
         */
        public static class MyShareBean {
            private String EP_PIC;
            private Double GET;

            public Double getGET() {
                return GET;
            }

            public void setGET(Double GET) {
                this.GET = GET;
            }

            public String getEP_PIC() {
                return EP_PIC;
            }

            public void setEP_PIC(String EP_PIC) {
                this.EP_PIC = EP_PIC;
            }
        }

        /**
         * MyChanceBean mixes types. PT_FEE, PT_MIN_FEE, PT_TYPE, PT_STS, bad and good are ints
         * that default to 0, and PT_COST and OTHER_MONEY are doubles that default to 0.0. The rest
         * are Strings that default to null, including the fields ending in _DT and SAVE_TIME,
         * which are kept as unparsed text.
         */
        public static class MyChanceBean {

            private String EP_ID;
            private int PT_FEE;
            private int PT_MIN_FEE;
            private String PT_TRADE;
            private String PT_START_DT;
            private String PT_END_DT;
            private String PT_ID;
            private double PT_COST;
            /**
             * PT_COST_USE is a String here while PT_COST beside it is a double. Arithmetic between
             * them needs a parse such as Double.parseDouble, which throws on null or on text that
             * is not a number.
             */
            private String PT_COST_USE;
            private int PT_TYPE;
            private String PT_TITLE;
            private String EP_PIC;
            private int PT_STS;
            private String PT_TEXT;
            /**
             * PT_PEOPLE is a String in this class, while the same-named field in
             * GetMoreChancingBean.DataBean.ChancesBean is an int, so a value moved between the two
             * beans needs converting.
             */
            private String PT_PEOPLE;
            private String USE_ID;
            private double OTHER_MONEY;
            private String TG_SHARE_PIC;
            private String SHARE_ID;
            /**
             * bad and good accept any int through their setters, negatives included; nothing here
             * bounds them or keeps them consistent with each other.
             */
            private int bad;
            private int good;
            private String USER_ID;
            private String SAVE_TIME;

            /**
             * Accessor names copy the field names' capitals and underscores, as in getTG_SHARE_PIC
             * for TG_SHARE_PIC. Renaming a field or accessor changes the name by which any
             * name-based binding reaches it.
             */
            public String getTG_SHARE_PIC() {
                return TG_SHARE_PIC;
            }

            public void setTG_SHARE_PIC(String TG_SHARE_PIC) {
                this.TG_SHARE_PIC = TG_SHARE_PIC;
            }

            public String getSHARE_ID() {
                return SHARE_ID;
            }

            public void setSHARE_ID(String SHARE_ID) {
                this.SHARE_ID = SHARE_ID;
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

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }

            public int getBad() {
                return bad;
            }

            public void setBad(int bad) {
                this.bad = bad;
            }

            public String getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(String PT_COST_USE) {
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

            public String getPT_PEOPLE() {
                return PT_PEOPLE;
            }

            public void setPT_PEOPLE(String PT_PEOPLE) {
                this.PT_PEOPLE = PT_PEOPLE;
            }

            public String getUSE_ID() {
                return USE_ID;
            }

            public void setUSE_ID(String USE_ID) {
                this.USE_ID = USE_ID;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            /**
             * setOTHER_MONEY stores the value unchanged, with no rounding and no sign check, so a
             * negative amount is kept as given.
             */
            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }
        }
    }
}
