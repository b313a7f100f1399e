/*
 * Holds a share-list reply with code, message and a DataBean carrying one list of MyShareBean
 * records. Every MyShareBean field is a String, including those named MONEY, TIME, PT_COST and
 * PT_STS, so nothing is parsed or checked here and each reader converts the text itself. Objects
 * are filled and read only through the setters and getters, and unset fields stay null.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class GetShareListBean extends BaseBean{

    /**
     * code is text; compare it with equals, since == compares references and can fail for equal
     * strings.
     */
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
         * myShare is null until set, not an empty list, so guard it before iterating.
         */
        private List<MyShareBean> myShare;

        public List<MyShareBean> getMyShare() {
            return myShare;
        }

        public void setMyShare(List<MyShareBean> myShare) {
            this.myShare = myShare;
        }

        /**
         * MyShareBean declares eighteen fields and every one is a String, so numeric or time
         * values arrive and leave as text.
         */
        public static class MyShareBean {

            /**
             * PT_STS is a String here but an int in ChancesBean and MyChanceBean, so moving a
             * value between them needs Integer.parseInt, which throws NumberFormatException on
             * text that is not a whole number.
             */
            private String PT_STS;
            private String TIME;
            /**
             * MONEY as text must be parsed before any sum. Parsed with new BigDecimal, "12.50"
             * plus "0.25" gives 12.75, while joining the strings would give "12.500.25".
             */
            private String MONEY;
            private String BEAN_TYPE;
            private String PT_CASE;
            private String PT_COST_USE;
            private String PT_TITLE;
            private String PT_END_DT;
            private String PT_KEY;
            /**
             * PT_COST and PT_COST_USE are Strings in this record, while the same names are doubles
             * in the chance beans, so they need converting before any comparison.
             */
            private String PT_COST;
            private String USER_ID;
            private String URL;
            private String PT_ID;
            private String NAME;
            private String PT_TYPE;
            private String SAVE_TIME;
            /**
             * PT_ORDER as a String sorts as text: under compareTo, "10" comes before "9", so parse
             * it before ordering numerically.
             */
            private String PT_ORDER;
            private String PT_START_DT;

            public String getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(String PT_STS) {
                this.PT_STS = PT_STS;
            }

            public String getTIME() {
                return TIME;
            }

            public void setTIME(String TIME) {
                this.TIME = TIME;
            }

            public String getMONEY() {
                return MONEY;
            }

            public void setMONEY(String MONEY) {
                this.MONEY = MONEY;
            }

            public String getBEAN_TYPE() {
                return BEAN_TYPE;
            }

            public void setBEAN_TYPE(String BEAN_TYPE) {
                this.BEAN_TYPE = BEAN_TYPE;
            }

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public String getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(String PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public String getPT_TITLE() {
                return PT_TITLE;
            }

            public void setPT_TITLE(String PT_TITLE) {
                this.PT_TITLE = PT_TITLE;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
            }

            public String getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(String PT_COST) {
                this.PT_COST = PT_COST;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getPT_TYPE() {
                return PT_TYPE;
            }

            public void setPT_TYPE(String PT_TYPE) {
                this.PT_TYPE = PT_TYPE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(String PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public String getPT_START_DT() {
                return PT_START_DT;
            }

            /**
             * setPT_START_DT stores the text unchanged; no date format is checked, and start and
             * end are not compared.
             */
            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }
        }
    }
}
