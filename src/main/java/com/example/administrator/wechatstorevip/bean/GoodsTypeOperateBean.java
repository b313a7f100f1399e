/*
 * Reads the result of a category change as code and message.
 */
package com.example.administrator.wechatstorevip.bean;

/**
 * 商品分类操作结果
 */
public class GoodsTypeOperateBean extends BaseBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        /**
         * A category as id and name only, without the order that GetGoodsTypeBean's entries carry.
         */
        public static class GoodsTypeBean {
            private String TYPE_ID;
            private String TYPE_NAME;

            public String getTYPE_ID() {
                return TYPE_ID;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }
        }
    }
}
