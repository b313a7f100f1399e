package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * 推广记录: every promotion of the user, in the MyTGBean form of the dashboard's list.
 */
public class FindTGListBean extends BaseBean {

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
        private List<MyTGBean> myTG;

        public List<MyTGBean> getMyTG() {
            return myTG;
        }
    }
}
