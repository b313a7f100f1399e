/*
 * Holds a three-level goods response: a code and message, plus a data object that lists goods
 * types. Each type carries its own goods records, and each record carries a list of item detail
 * entries. Every leaf value, price and sale included, is kept as a String, so callers must parse
 * numbers themselves and allow for empty strings or null. No list is given a default, so a level
 * missing from the input leaves its getter returning null rather than an empty list. Field names
 * repeat the keys of the sample JSON in the comments letter for letter.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * The code, data and message fields below belong to this class, and every getter and setter here
 * reads or writes only these fields, not anything BaseBean adds.
 */
public class GoodsOperateBean extends BaseBean {

    /**
     * code :
     * data : {"goodsType":[{"USER_ID":"","TYPE_ID":"","SAVE_TIME":"","TYPE_NAME":"","goods":[{"DATA_ID":"","USER_ID":"","DATA_OPTION":"","SAVE_TIME":"","DATA_TYPE":"","DATA_MSG":[{"GOODS_PIC":"","GOODS_NAME":"","GOODS_PRESENT":"","GOODS_PRICE":"","GOODS_DETAIL":"","GOODS_SALE":""}]}]}]}
     * message :
     */
    private String code;
    /**
     * Null until set; it holds the goods type tree and is the only route to the nested lists.
     */
    private DataBean data;
    private String message;

    /**
     * Returns the status code exactly as stored, with no check or conversion, so an unset code
     * gives null.
     */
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
     * Wrapper for the data object, whose only content is the goodsType list.
     */
    public static class DataBean {

        /**
         * Uninitialized, so if it is never set this stays null, not empty; iterate only after a
         * null check.
         */
        private List<GoodsTypeBean> goodsType;

        public List<GoodsTypeBean> getGoodsType() {
            return goodsType;
        }

        /**
         * Stores the given list reference directly, so later changes to that list show through
         * getGoodsType.
         */
        public void setGoodsType(List<GoodsTypeBean> goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * One goods type: identifying strings plus the goods records filed under it.
         */
        public static class GoodsTypeBean {
            /**
             * USER_ID :
             * TYPE_ID :
             * SAVE_TIME :
             * TYPE_NAME :
             * goods : [{"DATA_ID":"","USER_ID":"","DATA_OPTION":"","SAVE_TIME":"","DATA_TYPE":"","DATA_MSG":[{"GOODS_PIC":"","GOODS_NAME":"","GOODS_PRESENT":"","GOODS_PRICE":"","GOODS_DETAIL":"","GOODS_SALE":""}]}]
             */

            private String USER_ID;
            private String TYPE_ID;
            private String SAVE_TIME;
            private String TYPE_NAME;
            /**
             * Each entry is one goods record; null unless set, like every list in this class.
             */
            private List<GoodsBean> goods;

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getTYPE_ID() {
                return TYPE_ID;
            }

            public void setTYPE_ID(String TYPE_ID) {
                this.TYPE_ID = TYPE_ID;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            public void setTYPE_NAME(String TYPE_NAME) {
                this.TYPE_NAME = TYPE_NAME;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods record; its USER_ID and SAVE_TIME are separate fields from the same-named
             * ones on the enclosing type, and nothing here keeps them in step.
             */
            public static class GoodsBean {
                /**
                 * DATA_ID :
                 * USER_ID :
                 * DATA_OPTION :
                 * SAVE_TIME :
                 * DATA_TYPE :
                 * DATA_MSG : [{"GOODS_PIC":"","GOODS_NAME":"","GOODS_PRESENT":"","GOODS_PRICE":"","GOODS_DETAIL":"","GOODS_SALE":""}]
                 */

                private String DATA_ID;
                private String USER_ID;
                private String DATA_OPTION;
                private String SAVE_TIME;
                private String DATA_TYPE;
                /**
                 * Item details sit in a list, so a single record may hold zero, one or several
                 * detail entries; null if never set.
                 */
                private List<DATAMSGBean> DATA_MSG;

                public String getDATA_ID() {
                    return DATA_ID;
                }

                public void setDATA_ID(String DATA_ID) {
                    this.DATA_ID = DATA_ID;
                }

                public String getUSER_ID() {
                    return USER_ID;
                }

                public void setUSER_ID(String USER_ID) {
                    this.USER_ID = USER_ID;
                }

                public String getDATA_OPTION() {
                    return DATA_OPTION;
                }

                public void setDATA_OPTION(String DATA_OPTION) {
                    this.DATA_OPTION = DATA_OPTION;
                }

                public String getSAVE_TIME() {
                    return SAVE_TIME;
                }

                public void setSAVE_TIME(String SAVE_TIME) {
                    this.SAVE_TIME = SAVE_TIME;
                }

                public String getDATA_TYPE() {
                    return DATA_TYPE;
                }

                public void setDATA_TYPE(String DATA_TYPE) {
                    this.DATA_TYPE = DATA_TYPE;
                }

                public List<DATAMSGBean> getDATA_MSG() {
                    return DATA_MSG;
                }

                public void setDATA_MSG(List<DATAMSGBean> DATA_MSG) {
                    this.DATA_MSG = DATA_MSG;
                }

                /**
                 * Leaf entry with the six item fields; GoodsPostBean.GoodsBean has the same six
                 * field names, so values can be copied across one to one.
                 */
                public static class DATAMSGBean {
                    /**
                     * GOODS_PIC :
                     * GOODS_NAME :
                     * GOODS_PRESENT :
                     * GOODS_PRICE :
                     * GOODS_DETAIL :
                     * GOODS_SALE :
                     */

                    private String GOODS_PIC;
                    private String GOODS_NAME;
                    private String GOODS_PRESENT;
                    /**
                     * Price is text, not a number; parse it before doing arithmetic and expect
                     * empty strings as in the sample.
                     */
                    private String GOODS_PRICE;
                    private String GOODS_DETAIL;
                    /**
                     * Unlike GoodsPostBean.GoodsBean, which defaults this to "0", there is no
                     * default here, so it stays null until set.
                     */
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
}
