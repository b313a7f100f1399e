/*
 * Holds one home-page response: a text code and message at the top and a data object with three
 * independent lists. One list holds type entries, one holds picture-list entries, and one holds
 * list entries that mix text, integer and double fields. The classes only store values, with no
 * validation, sorting or derivation, so the order and content of each list come from whoever fills
 * it. Reference fields start null and primitive fields start at 0 or 0.0, so for the int and
 * double fields a missing value and a real zero look the same.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * code is a String, so compare it with equals rather than == or a numeric test.
 */
public class HomePageBean extends BaseBean {

    private String code;
    private String message;
    /**
     * data may be null, and each of the three lists inside it is null until set, so check both
     * levels before iterating.
     */
    private DataBean data;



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
     * Nothing in code links an entry of list to one of SHOP_TYPE or PIC_LIST; any relation between
     * them rests on id strings that the caller matches itself.
     */
    public static class DataBean {
        private List<ListBean> list;

        private List<SHOPTYPEBean> SHOP_TYPE;
        private List<PICLISTBean> PIC_LIST;


        /**
         * Returns the stored list directly, so changes made through it are seen by later getList()
         * calls.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<PICLISTBean> getPIC_LIST() {
            return PIC_LIST;
        }

        public void setPIC_LIST(List<PICLISTBean> PIC_LIST) {
            this.PIC_LIST = PIC_LIST;
        }

        public List<SHOPTYPEBean> getSHOP_TYPE() {
            return SHOP_TYPE;
        }

        public void setSHOP_TYPE(List<SHOPTYPEBean> SHOP_TYPE) {
            this.SHOP_TYPE = SHOP_TYPE;
        }

        /**
         * SHOPTYPEBean keeps ORDER as a String, so sorting by it compares text: "10" sorts before
         * "9" unless the caller parses it to a number first.
         */
        public static class SHOPTYPEBean {

            private String ORDER;
            /**
             * PARENT_ID is declared Object, so it can hold any type passed to its setter; check
             * the runtime type with instanceof before casting, or a ClassCastException follows.
             */
            private Object PARENT_ID;
            private String SHOP_TYPE_ID;
            private String SAVE_TIME;
            private String TYPE_NAME;

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            public void setTYPE_NAME(String TYPE_NAME) {
                this.TYPE_NAME = TYPE_NAME;
            }

            public String getORDER() {
                return ORDER;
            }

            public void setORDER(String ORDER) {
                this.ORDER = ORDER;
            }

            public Object getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(Object PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }

            public String getSHOP_TYPE_ID() {
                return SHOP_TYPE_ID;
            }

            public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
                this.SHOP_TYPE_ID = SHOP_TYPE_ID;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }
        }

        /**
         * PICLISTBean has the same eight fields with the same types as
         * HomePageWheelBean.DataBean.SHARERESULTBean, yet the two are separate classes and cannot
         * be assigned to each other.
         */
        public static class PICLISTBean {

            private String CAROUSEL_ID;
            private String CAROUSEL_URL;
            private String CAROUSEL_CH_NAME;
            private String SAVE_USER;
            private String CREATE_TIME;
            private String picurl;
            /**
             * CAROUSEL_SORT and IS_START are primitive ints, so an unset value reads as 0, not
             * null, and a caller cannot tell an absent value from an explicit 0.
             */
            private int CAROUSEL_SORT;
            private int IS_START;

            public int getCAROUSEL_SORT() {
                return CAROUSEL_SORT;
            }

            public void setCAROUSEL_SORT(int CAROUSEL_SORT) {
                this.CAROUSEL_SORT = CAROUSEL_SORT;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getSAVE_USER() {
                return SAVE_USER;
            }

            public void setSAVE_USER(String SAVE_USER) {
                this.SAVE_USER = SAVE_USER;
            }

            public String getCAROUSEL_URL() {
                return CAROUSEL_URL;
            }

            public void setCAROUSEL_URL(String CAROUSEL_URL) {
                this.CAROUSEL_URL = CAROUSEL_URL;
            }

            public String getCAROUSEL_ID() {
                return CAROUSEL_ID;
            }

            public void setCAROUSEL_ID(String CAROUSEL_ID) {
                this.CAROUSEL_ID = CAROUSEL_ID;
            }

            public String getCAROUSEL_CH_NAME() {
                return CAROUSEL_CH_NAME;
            }

            public void setCAROUSEL_CH_NAME(String CAROUSEL_CH_NAME) {
                this.CAROUSEL_CH_NAME = CAROUSEL_CH_NAME;
            }

            public int getIS_START() {
                return IS_START;
            }

            public void setIS_START(int IS_START) {
                this.IS_START = IS_START;
            }
        }

        /**
         * ListBean mixes Strings, ints, doubles and one Object field; numeric fields read 0 or 0.0
         * until their setters run.
         */
        public static class ListBean {

            private String PT_ID;
            private String PT_CASE;
            /**
             * PT_COST, OTHER_MONEY, PT_COST_USE and GOODS_PRICE are doubles, so arithmetic on them
             * carries binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Round the result, or
             * convert to BigDecimal, wherever exact decimal output matters.
             */
            private double PT_COST;
            private double OTHER_MONEY;
            private String PT_KEY;
            private int PT_TYPE;
            private String PT_TITLE;
            private int PT_STS;
            private String SAVE_TIME;
            private String USER_ID;
            private String PT_END_DT;
            private String pic;
            private int PT_ORDER;
            /**
             * PT_START_DT is Object while PT_END_DT is a String, so the two cannot be compared
             * directly; check the start value's runtime type before using it.
             */
            private Object PT_START_DT;
            private int shared;
            private double PT_COST_USE;
            private String SHOP_NOTICE;
            /**
             * This GOODS_PRICE is a double, unlike the String field of the same name in
             * H5GoodsResultBean, so code that copies between the two must format or parse the
             * value.
             */
            private double GOODS_PRICE;
            private String GOODS_SUMMARY;

            public String getGOODS_SUMMARY() {
                return GOODS_SUMMARY;
            }

            public void setGOODS_SUMMARY(String GOODS_SUMMARY) {
                this.GOODS_SUMMARY = GOODS_SUMMARY;
            }

            public double getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(double GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

            public String getSHOP_NOTICE() {
                return SHOP_NOTICE;
            }

            public void setSHOP_NOTICE(String SHOP_NOTICE) {
                this.SHOP_NOTICE = SHOP_NOTICE;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public int getShared() {
                return shared;
            }

            public void setShared(int shared) {
                this.shared = shared;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(int PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public Object getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(Object PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            /**
             * getTitle reads the separate title field, not PT_TITLE; the two are set independently
             * and can hold different values.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Backs getTitle and setTitle above; it starts null and no other method here writes
             * it.
             */
            private String title;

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

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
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
        }
    }
}
