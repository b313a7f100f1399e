/*
 * Category list answer read as code, message and data, whose goodsType list holds one entry per
 * category with its id, name and order.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * 商品分类列表: the goods categories of the shop (the goodsOperate 1001 answer, read without its
 * goods).
 */
public class GetGoodsTypeBean extends BaseBean {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<GoodsTypeBean> goodsType;

        public List<GoodsTypeBean> getGoodsType() {
            return goodsType;
        }

        /**
         * One category; id, name and order all stay text, so any numeric use of TYPE_ID or
         * TYPE_ORDER needs parsing first.
         */
        public static class GoodsTypeBean {
            private String TYPE_ID;
            private String TYPE_NAME;
            private String TYPE_ORDER;

            public String getTYPE_ID() {
                return TYPE_ID;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            public String getTYPE_ORDER() {
                return TYPE_ORDER;
            }
        }
    }
}
