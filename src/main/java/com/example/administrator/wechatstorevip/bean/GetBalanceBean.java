/*
 * Balance answer read as code, message and a data object holding the amount.
 */
package com.example.administrator.wechatstorevip.bean;

/**
 * 账户余额
 */
public class GetBalanceBean extends BaseBean {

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
        /**
         * A double, so a fractional balance such as 12.5 keeps its fraction.
         */
        private double USER_BALANCE;

        public double getUSER_BALANCE() {
            return USER_BALANCE;
        }
    }
}
