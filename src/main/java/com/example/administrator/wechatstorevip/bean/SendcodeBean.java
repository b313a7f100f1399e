package com.example.administrator.wechatstorevip.bean;

/**
 * sendCode answer: the verification code sent to the phone comes back in data.code.
 */
public class SendcodeBean extends BaseBean {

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
        private String code;

        public String getCode() {
            return code;
        }
    }
}
