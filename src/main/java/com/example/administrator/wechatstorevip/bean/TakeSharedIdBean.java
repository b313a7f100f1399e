package com.example.administrator.wechatstorevip.bean;

/**
 * getUUID answer: a fresh share id in data.SHARE_ID, taken before every tracked share.
 */
public class TakeSharedIdBean extends BaseBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String SHARE_ID;

        public String getSHARE_ID() {
            return SHARE_ID;
        }
    }
}
