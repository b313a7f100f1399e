/*
 * Each caller reads only the part its own request fills; in the other answer that part stays at
 * its default, null for PT_ID or for data.
 */
package com.example.administrator.wechatstorevip.bean.uppicturebean;

import com.example.administrator.wechatstorevip.bean.BaseBean;

/**
 * savePosterSm.htm 的返回（新海报的 PT_ID 在最外层）和 getBalance.htm 的返回（data.USER_BALANCEX）。
 */
public class GoodsResultBean extends BaseBean {

    private String code;
    private String message;
    private String PT_ID;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPT_ID() {
        return PT_ID;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Key ends in X, unlike USER_BALANCE in GetBalanceBean, so the two beans map different
         * field names.
         */
        private double USER_BALANCEX;

        public double getUSER_BALANCEX() {
            return USER_BALANCEX;
        }
    }
}
