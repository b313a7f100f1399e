/*
 * Holds a response whose data is a three-level tree: a list of goods types, each carrying its own
 * list of goods. A caller walks data, then each GoodsTypeBean, then its goods list, and any level
 * can be null when it was never set. Every value is kept as a String, prices included, so numeric
 * work needs parsing by the caller. No class here checks or copies anything.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * The code, data and message fields start as null and are only filled by their setters.
 */
public class GetGoodsBean extends BaseBean {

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

    /**
     * Holds a single list of goods types. A null goodsType means it was never set, not that there
     * are no types.
     */
    public static class DataBean {
        private List<GoodsTypeBean> goodsType;

        public List<GoodsTypeBean> getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(List<GoodsTypeBean> goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * One goods type together with the goods that belong under it. The link between them is
         * only that the goods list sits inside this object.
         */
        public static class GoodsTypeBean {

            private String TYPE_ID;
            /**
             * A String, so sorting types by it as text puts "10" before "9". Parse it to a number
             * first when numeric order is needed.
             */
            private String TYPE_ORDER;
            private String SAVE_TIME;
            private String SHOP_ID;
            private String TYPE_NAME;
            /**
             * Null until setGoods runs. Iterating it without a null check throws
             * NullPointerException.
             */
            private List<GoodsBean> goods;

            public String getTYPE_ID() {
                return TYPE_ID;
            }

            public void setTYPE_ID(String TYPE_ID) {
                this.TYPE_ID = TYPE_ID;
            }

            public String getTYPE_ORDER() {
                return TYPE_ORDER;
            }

            public void setTYPE_ORDER(String TYPE_ORDER) {
                this.TYPE_ORDER = TYPE_ORDER;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            public void setTYPE_NAME(String TYPE_NAME) {
                this.TYPE_NAME = TYPE_NAME;
            }

            /**
             * Returns the stored list itself, so edits through it change this type's goods.
             */
            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Repeats TYPE_ID and SHOP_ID from the enclosing type. Nothing here ensures the values
             * match those of the GoodsTypeBean whose list holds it.
             */
            public static class GoodsBean {

                /**
                 * Both prices are Strings. Double.parseDouble throws NumberFormatException on text
                 * that is not a number and NullPointerException on null. Nothing relates the two,
                 * so a discount of "12.00" against a price of "10.00" is stored as is.
                 */
                private String GOODS_DIS_PRICE;
                private String TYPE_ID;
                private String GOODS_SUMMARY;
                private String SAVE_TIME;
                private String GOODS_PRICE;
                private String GOODS_NAME;
                private String SHOP_ID;
                private String GOODS_UNIT;
                private String GOODS_ID;
                /**
                 * GOODS_PIC and URL are separate Strings. Neither is derived from the other, and
                 * each keeps only what its own setter stored.
                 */
                private String GOODS_PIC;
                /**
                 * GOODS_STS and GOODS_HOT accept any String. No fixed set of allowed values is
                 * enforced here.
                 */
                private String GOODS_STS;
                private String GOODS_HOT;
                private String URL;

                public String getGOODS_STS() {
                    return GOODS_STS;
                }

                public void setGOODS_STS(String GOODS_STS) {
                    this.GOODS_STS = GOODS_STS;
                }

                public String getSHOP_ID() {
                    return SHOP_ID;
                }

                public void setSHOP_ID(String SHOP_ID) {
                    this.SHOP_ID = SHOP_ID;
                }

                public String getGOODS_UNIT() {
                    return GOODS_UNIT;
                }

                public void setGOODS_UNIT(String GOODS_UNIT) {
                    this.GOODS_UNIT = GOODS_UNIT;
                }

                public String getGOODS_PIC() {
                    return GOODS_PIC;
                }

                public void setGOODS_PIC(String GOODS_PIC) {
                    this.GOODS_PIC = GOODS_PIC;
                }

                /**
                 * Returns the discount price text unchanged, so a caller comparing it with
                 * getGOODS_PRICE() must parse both first.
                 */
                public String getGOODS_DIS_PRICE() {
                    return GOODS_DIS_PRICE;
                }

                public void setGOODS_DIS_PRICE(String GOODS_DIS_PRICE) {
                    this.GOODS_DIS_PRICE = GOODS_DIS_PRICE;
                }

                public String getURL() {
                    return URL;
                }

                public void setURL(String URL) {
                    this.URL = URL;
                }

                public String getGOODS_HOT() {
                    return GOODS_HOT;
                }

                public void setGOODS_HOT(String GOODS_HOT) {
                    this.GOODS_HOT = GOODS_HOT;
                }

                public String getTYPE_ID() {
                    return TYPE_ID;
                }

                public void setTYPE_ID(String TYPE_ID) {
                    this.TYPE_ID = TYPE_ID;
                }

                public String getGOODS_SUMMARY() {
                    return GOODS_SUMMARY;
                }

                public void setGOODS_SUMMARY(String GOODS_SUMMARY) {
                    this.GOODS_SUMMARY = GOODS_SUMMARY;
                }

                public String getGOODS_PRICE() {
                    return GOODS_PRICE;
                }

                public void setGOODS_PRICE(String GOODS_PRICE) {
                    this.GOODS_PRICE = GOODS_PRICE;
                }

                public String getGOODS_NAME() {
                    return GOODS_NAME;
                }

                public void setGOODS_NAME(String GOODS_NAME) {
                    this.GOODS_NAME = GOODS_NAME;
                }

                public String getGOODS_ID() {
                    return GOODS_ID;
                }

                public void setGOODS_ID(String GOODS_ID) {
                    this.GOODS_ID = GOODS_ID;
                }

                public String getSAVE_TIME() {
                    return SAVE_TIME;
                }

                public void setSAVE_TIME(String SAVE_TIME) {
                    this.SAVE_TIME = SAVE_TIME;
                }
            }
        }
    }
}
