/*
 * Reads code, message and a data object wrapping the account list.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * regist and forgetPassword answer: on success data.tgUser holds the account.
 */
public class RegitResultBean extends BaseBean {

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
        /**
         * Reuses LoginBean's account type, so these answers yield the same user object as a login;
         * the account arrives as a list.
         */
        private List<LoginBean.DataBean.TgUserBean> tgUser;

        public List<LoginBean.DataBean.TgUserBean> getTgUser() {
            return tgUser;
        }
    }
}
