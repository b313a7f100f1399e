/*
 * Holds one poster-detail response as plain mutable data: a code and message, plus a nested
 * DataBean with two lists, one of PosterDetailBean records and one of ShareLogBean records. Each
 * accessor only reads or writes its own field, with no checks or conversion, so whatever was set
 * comes back unchanged. Callers read from getData() down to a list and then to each record, and
 * any step can give null when nothing was set there. The nested classes are static, so records can
 * be built without an outer instance.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

//海报基本信息实体类
public class FindPosterDetailBean extends BaseBean {

    /**
     * Kept as a String rather than a number, so callers compare it as text. It stays null until
     * setCode runs.
     */
    private String code;
    /**
     * Null until setData is called, so check it before calling getPosterDetail or getShareLog.
     */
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
         * Both lists start as null, not empty, so iterate only after a null check. The setters
         * store the reference they receive, so later changes to that list show through the getter.
         */
        private List<PosterDetailBean> posterDetail;
        private List<ShareLogBean> shareLog;

        public List<PosterDetailBean> getPosterDetail() {
            return posterDetail;
        }

        public void setPosterDetail(List<PosterDetailBean> posterDetail) {
            this.posterDetail = posterDetail;
        }

        public List<ShareLogBean> getShareLog() {
            return shareLog;
        }

        public void setShareLog(List<ShareLogBean> shareLog) {
            this.shareLog = shareLog;
        }

        /**
         * One poster record. Its int fields read 0 and its String fields read null until set, so a
         * 0 cannot be told apart from a value that was never filled in.
         */
        public static class PosterDetailBean {

            private int DiffDate;
            private String EP_ID;
            private int LIULAN;
            /**
             * The cost fields are double while the fee fields are int, so mixing them widens the
             * int to double. For example, PT_FEE 5 plus PT_COST 2.5 gives 7.5.
             */
            private double PT_COST;
            private double PT_COST_USE;
            /**
             * Start and end dates are raw strings, and nothing here parses them. Comparing or
             * ordering dates needs parsing first, because text order only matches date order when
             * every value uses the same fixed-width format.
             */
            private String PT_END_DT;
            private int PT_FEE;
            private String PT_ID;
            private int PT_MIN_FEE;
            private int PT_PEOPLE;
            private String PT_START_DT;
            /**
             * PT_STS and PT_TYPE are plain ints with no range check, so any int can be stored. An
             * unset one reads 0.
             */
            private int PT_STS;
            private String PT_TITLE;
            private String PT_TRADE;
            private int PT_TYPE;
            private String SAVE_TIME;
            private String USER_ID;

            public int getPT_PEOPLE() {
                return PT_PEOPLE;
            }

            public void setPT_PEOPLE(int PT_PEOPLE) {
                this.PT_PEOPLE = PT_PEOPLE;
            }

            public String getPT_TRADE() {
                return PT_TRADE;
            }

            public void setPT_TRADE(String PT_TRADE) {
                this.PT_TRADE = PT_TRADE;
            }

            public int getPT_FEE() {
                return PT_FEE;
            }

            public void setPT_FEE(int PT_FEE) {
                this.PT_FEE = PT_FEE;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
            }

            public String getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public String getPT_TITLE() {
                return PT_TITLE;
            }

            public void setPT_TITLE(String PT_TITLE) {
                this.PT_TITLE = PT_TITLE;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public int getDiffDate() {
                return DiffDate;
            }

            public void setDiffDate(int DiffDate) {
                this.DiffDate = DiffDate;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getEP_ID() {
                return EP_ID;
            }

            public void setEP_ID(String EP_ID) {
                this.EP_ID = EP_ID;
            }

            public int getLIULAN() {
                return LIULAN;
            }

            public void setLIULAN(int LIULAN) {
                this.LIULAN = LIULAN;
            }

            public int getPT_TYPE() {
                return PT_TYPE;
            }

            public void setPT_TYPE(int PT_TYPE) {
                this.PT_TYPE = PT_TYPE;
            }

            public int getPT_MIN_FEE() {
                return PT_MIN_FEE;
            }

            public void setPT_MIN_FEE(int PT_MIN_FEE) {
                this.PT_MIN_FEE = PT_MIN_FEE;
            }
        }

        /**
         * One share-log entry. It has its own PT_TITLE and SAVE_TIME fields, separate from those
         * in PosterDetailBean. Nothing here ties an entry to a poster record, so any matching is
         * up to the caller.
         */
        public static class ShareLogBean {

            private String PT_TITLE;
            private String SAVE_TIME;
            private int SHARE_TYPE;
            /**
             * time sits beside SAVE_TIME as a separate String, and neither is derived from the
             * other.
             */
            private String time;

            public int getSHARE_TYPE() {
                return SHARE_TYPE;
            }

            public void setSHARE_TYPE(int SHARE_TYPE) {
                this.SHARE_TYPE = SHARE_TYPE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPT_TITLE() {
                return PT_TITLE;
            }

            public void setPT_TITLE(String PT_TITLE) {
                this.PT_TITLE = PT_TITLE;
            }
        }
    }
}
