package com.example.administrator.wechatstorevip.bean;

/**
 * recharge.htm answer: state "0" means the order was made, msg is shown otherwise, and data.json
 * is the signed order string handed to PayTask.payV2.
 */
public class PayResultBean extends BaseBean {
    private String state;
    private String msg;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String json;

        public String getJson() {
            return json;
        }
    }
}
