/*
 * Holds a chance-list reply: message and code strings at the top and a DataBean whose single list
 * holds ChancesBean records. Each ChancesBean is a flat record of getters and setters with nothing
 * computed, so callers fill it through setters and read it field by field. Compared with
 * GetMoneyBean.DataBean.MyChanceBean, which shares many field names, PT_COST_USE here is a double
 * and PT_PEOPLE an int. It adds PT_ACTIVE and PT_CASE and has no PT_FEE or USE_ID.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * Extends BaseBean; message, data and code stay null until their setters are called.
 */
public class GetMoreChancingBean extends BaseBean {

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
     * chances may be null when never set; calling size() or looping over it then throws
     * NullPointerException, so check before use.
     */
    public static class DataBean {
        private List<ChancesBean> chances;

        public List<ChancesBean> getChances() {
            return chances;
        }

        public void setChances(List<ChancesBean> chances) {
            this.chances = chances;
        }

        public static class ChancesBean {

            private String EP_ID;
            private int PT_MIN_FEE;
            private String PT_TRADE;
            private String PT_START_DT;
            private String PT_ID;
            /**
             * PT_COST and PT_COST_USE are both doubles here, so they can be subtracted directly,
             * e.g. 10.0 - 2.5 gives 7.5. No rule in this class keeps PT_COST_USE at or below
             * PT_COST.
             */
            private double PT_COST;
            private double PT_COST_USE;
            private int PT_TYPE;
            private String PT_TITLE;
            private String PT_TEXT;
            private String EP_PIC;
            /**
             * PT_PEOPLE is an int defaulting to 0 when unset, so 0 may mean either no value or a
             * real count of zero.
             */
            private int PT_PEOPLE;
            /**
             * PT_ACTIVE and PT_CASE are plain Strings with no set of allowed values checked here.
             */
            private String PT_ACTIVE;
            private String PT_CASE;
            private double OTHER_MONEY;
            private String TG_SHARE_PIC;
            private String SHARE_ID;
            /**
             * good and bad take any int, including negatives, with no bound applied.
             */
            private int good;
            private int bad;

            //结束时间
            private String PT_END_DT;

            //任务状态
            private int PT_STS;

            //任务创建时间
            private String SAVE_TIME;

            //任务创建者ID
            private String USER_ID;


            public int getPT_STS() {
                return PT_STS;
            }

            /**
             * setPT_STS accepts any int; no list of permitted states is enforced here, so range
             * checks belong to the caller.
             */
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

            public String getPT_ACTIVE() {
                return PT_ACTIVE;
            }

            public void setPT_ACTIVE(String PT_ACTIVE) {
                this.PT_ACTIVE = PT_ACTIVE;
            }

            public String getTG_SHARE_PIC() {
                return TG_SHARE_PIC;
            }

            public void setTG_SHARE_PIC(String TG_SHARE_PIC) {
                this.TG_SHARE_PIC = TG_SHARE_PIC;
            }

            /**
             * getPT_COST_USE returns a primitive double, so an unset value reads as 0.0 rather
             * than null.
             */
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

            public String getPT_TEXT() {
                return PT_TEXT;
            }

            public void setPT_TEXT(String PT_TEXT) {
                this.PT_TEXT = PT_TEXT;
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

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public String getSHARE_ID() {
                return SHARE_ID;
            }

            public void setSHARE_ID(String SHARE_ID) {
                this.SHARE_ID = SHARE_ID;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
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

            /**
             * setPT_PEOPLE stores the given int unchanged; a negative count is kept as given.
             */
            public void setPT_PEOPLE(int PT_PEOPLE) {
                this.PT_PEOPLE = PT_PEOPLE;
            }

        }
    }
}
