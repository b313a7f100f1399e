/*
 * Holds one goods-page response as plain mutable objects: a top-level code and message as text,
 * and a data object that wraps a single json object. That json object carries shop-level text
 * fields plus two lists, one of ad entries with a picture and a text each, and one of goods
 * entries with picture, name, price and other text. Nothing is computed or checked, and every
 * getter returns the field as set. Every field stays null until its setter runs, so a reader walks
 * getData(), then getJson(), then the lists, checking each step for null.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * The status code is kept as a String, so testing it needs a string comparison such as equals, not
 * == and not an int test.
 */
public class H5GoodsResultBean extends BaseBean {

    private String message;
    /**
     * data is the only route to the payload; when it is null, getData().getJson() throws
     * NullPointerException, so check it before going deeper.
     */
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
     * DataBean adds one level of nesting with a single json field, so the shop fields sit two
     * getters below the top-level object.
     */
    public static class DataBean {

        private JsonBean json;

        public JsonBean getJson() {
            return json;
        }

        public void setJson(JsonBean json) {
            this.json = json;
        }

        /**
         * JsonBean fields keep their upper-case spelling, including the trailing underscore in
         * GOODS_. Any name-based mapping would tie each field to a key of exactly that spelling,
         * so renaming a field or its accessors changes which key fills it.
         */
        public static class JsonBean {

            private String DOC_XIANGOU;
            private String PT_ACTIVE;
            private String SHOP_KEY_PIC;
            private String SHOP_KEY;
            private String SHOP_TEL;
            private String SHOP_WEIXIN;
            private String SHOP_WEIXIN_PIC;
            private String SHOP_PIC;
            private String TG_SUB_TITLE;
            private String SHOP_BANNER_PIC;
            private String SHOP_NAME;
            private String SHOP_STATE;
            private String TG_TITLE;
            /**
             * All shop fields here, the date-like one included, are plain Strings. No parsing or
             * format check happens in this class, so a caller that needs a date or a number must
             * convert the text and handle bad input itself.
             */
            private String TG_SALE_DATE;
            /**
             * Both list fields start null, not empty, so a loop over getGOODS_AD() or getGOODS_()
             * without a null check throws NullPointerException.
             */
            private List<GOODSADBean> GOODS_AD;
            private List<GOODSBean> GOODS_;

            public String getTG_SALE_DATE() {
                return TG_SALE_DATE;
            }

            public void setTG_SALE_DATE(String TG_SALE_DATE) {
                this.TG_SALE_DATE = TG_SALE_DATE;
            }

            public String getDOC_XIANGOU() {
                return DOC_XIANGOU;
            }

            public void setDOC_XIANGOU(String DOC_XIANGOU) {
                this.DOC_XIANGOU = DOC_XIANGOU;
            }

            public String getPT_ACTIVE() {
                return PT_ACTIVE;
            }

            public void setPT_ACTIVE(String PT_ACTIVE) {
                this.PT_ACTIVE = PT_ACTIVE;
            }

            public String getSHOP_KEY_PIC() {
                return SHOP_KEY_PIC;
            }

            public void setSHOP_KEY_PIC(String SHOP_KEY_PIC) {
                this.SHOP_KEY_PIC = SHOP_KEY_PIC;
            }

            public String getSHOP_KEY() {
                return SHOP_KEY;
            }

            public void setSHOP_KEY(String SHOP_KEY) {
                this.SHOP_KEY = SHOP_KEY;
            }

            public String getSHOP_TEL() {
                return SHOP_TEL;
            }

            public void setSHOP_TEL(String SHOP_TEL) {
                this.SHOP_TEL = SHOP_TEL;
            }

            public String getSHOP_WEIXIN() {
                return SHOP_WEIXIN;
            }

            public void setSHOP_WEIXIN(String SHOP_WEIXIN) {
                this.SHOP_WEIXIN = SHOP_WEIXIN;
            }

            public String getSHOP_WEIXIN_PIC() {
                return SHOP_WEIXIN_PIC;
            }

            public void setSHOP_WEIXIN_PIC(String SHOP_WEIXIN_PIC) {
                this.SHOP_WEIXIN_PIC = SHOP_WEIXIN_PIC;
            }

            public String getSHOP_PIC() {
                return SHOP_PIC;
            }

            public void setSHOP_PIC(String SHOP_PIC) {
                this.SHOP_PIC = SHOP_PIC;
            }

            public String getTG_SUB_TITLE() {
                return TG_SUB_TITLE;
            }

            public void setTG_SUB_TITLE(String TG_SUB_TITLE) {
                this.TG_SUB_TITLE = TG_SUB_TITLE;
            }

            public String getSHOP_BANNER_PIC() {
                return SHOP_BANNER_PIC;
            }

            public void setSHOP_BANNER_PIC(String SHOP_BANNER_PIC) {
                this.SHOP_BANNER_PIC = SHOP_BANNER_PIC;
            }

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }

            public String getSHOP_STATE() {
                return SHOP_STATE;
            }

            public void setSHOP_STATE(String SHOP_STATE) {
                this.SHOP_STATE = SHOP_STATE;
            }

            public String getTG_TITLE() {
                return TG_TITLE;
            }

            public void setTG_TITLE(String TG_TITLE) {
                this.TG_TITLE = TG_TITLE;
            }

            public List<GOODSADBean> getGOODS_AD() {
                return GOODS_AD;
            }

            public void setGOODS_AD(List<GOODSADBean> GOODS_AD) {
                this.GOODS_AD = GOODS_AD;
            }

            /**
             * Returns the stored list itself, so adding to or clearing the returned list changes
             * what this object holds.
             */
            public List<GOODSBean> getGOODS_() {
                return GOODS_;
            }

            public void setGOODS_(List<GOODSBean> GOODS_) {
                this.GOODS_ = GOODS_;
            }

            /**
             * Each GOODSADBean pairs one picture string with one text string, and either may be
             * null independently of the other.
             */
            public static class GOODSADBean {

                private String GOODS_AD_PIC;
                private String GOODS_AD_DOC;

                public String getGOODS_AD_PIC() {
                    return GOODS_AD_PIC;
                }

                public void setGOODS_AD_PIC(String GOODS_AD_PIC) {
                    this.GOODS_AD_PIC = GOODS_AD_PIC;
                }

                public String getGOODS_AD_DOC() {
                    return GOODS_AD_DOC;
                }

                public void setGOODS_AD_DOC(String GOODS_AD_DOC) {
                    this.GOODS_AD_DOC = GOODS_AD_DOC;
                }
            }

            /**
             * GOODSBean keeps every value as text, price included. To add prices up, parse
             * GOODS_PRICE first: "12.50" becomes 12.5 through Double.parseDouble, which throws
             * NumberFormatException on empty or non-numeric text and NullPointerException on null.
             */
            public static class GOODSBean {

                private String GOODS_PIC;
                private String GOODS_NAME;
                private String GOODS_PRESENT;
                private String GOODS_PRICE;
                private String GOODS_DETAIL;
                private String GOODS_SALE;


                public String getGOODS_PIC() {
                    return GOODS_PIC;
                }

                public void setGOODS_PIC(String GOODS_PIC) {
                    this.GOODS_PIC = GOODS_PIC;
                }

                public String getGOODS_NAME() {
                    return GOODS_NAME;
                }

                public void setGOODS_NAME(String GOODS_NAME) {
                    this.GOODS_NAME = GOODS_NAME;
                }

                public String getGOODS_PRESENT() {
                    return GOODS_PRESENT;
                }

                public void setGOODS_PRESENT(String GOODS_PRESENT) {
                    this.GOODS_PRESENT = GOODS_PRESENT;
                }

                public String getGOODS_PRICE() {
                    return GOODS_PRICE;
                }

                public void setGOODS_PRICE(String GOODS_PRICE) {
                    this.GOODS_PRICE = GOODS_PRICE;
                }

                public String getGOODS_DETAIL() {
                    return GOODS_DETAIL;
                }

                public void setGOODS_DETAIL(String GOODS_DETAIL) {
                    this.GOODS_DETAIL = GOODS_DETAIL;
                }

                public String getGOODS_SALE() {
                    return GOODS_SALE;
                }

                public void setGOODS_SALE(String GOODS_SALE) {
                    this.GOODS_SALE = GOODS_SALE;
                }
            }
        }
    }
}
