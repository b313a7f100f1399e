/*
 * Holds a response with a code, a message and a data object whose only content is a list of log
 * records. Each record has ids, payment text fields, a save time and three money amounts. The
 * classes only store and return references. No amount is computed, rounded or checked against
 * another.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class FindTranLogBean extends BaseBean {

    private String code;
    private DataBean data;
    private String message;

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
     * Wraps one list. A null tranLog means it was never set, which is different from an empty
     * list.
     */
    public static class DataBean {
        private List<TranLogBean> tranLog;

        public List<TranLogBean> getTranLog() {
            return tranLog;
        }

        public void setTranLog(List<TranLogBean> tranLog) {
            this.tranLog = tranLog;
        }

        public static class TranLogBean {

            private String LOG_ID;
            /**
             * Typed as Object, so whatever value ends up here must be checked with instanceof
             * before casting. Casting to String when it holds a number throws ClassCastException.
             */
            private Object PAY_ID;
            private String USER_ID;
            private String PAY_TYPE;
            private String PAY_INFO;
            private String PAY_STS;
            /**
             * A boxed Double that can be null. Assigning getREAL_FEE() to a primitive double while
             * it is null throws NullPointerException.
             */
            private Double REAL_FEE;
            private String SAVE_TIME;
            /**
             * FEE, HAND_FEE and REAL_FEE are independent. For example, setting FEE to 100.0 and
             * HAND_FEE to 0.6 does not make REAL_FEE 99.4. Each getter returns only what its own
             * setter stored.
             */
            private Double FEE;
            private Double HAND_FEE;

            public Double getREAL_FEE() {
                return REAL_FEE;
            }

            public void setREAL_FEE(Double REAL_FEE) {
                this.REAL_FEE = REAL_FEE;
            }

            public Object getPAY_ID() {
                return PAY_ID;
            }

            public void setPAY_ID(Object PAY_ID) {
                this.PAY_ID = PAY_ID;
            }

            public String getPAY_TYPE() {
                return PAY_TYPE;
            }

            public void setPAY_TYPE(String PAY_TYPE) {
                this.PAY_TYPE = PAY_TYPE;
            }

            public Double getFEE() {
                return FEE;
            }

            public void setFEE(Double FEE) {
                this.FEE = FEE;
            }

            public Double getHAND_FEE() {
                return HAND_FEE;
            }

            public void setHAND_FEE(Double HAND_FEE) {
                this.HAND_FEE = HAND_FEE;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getPAY_INFO() {
                return PAY_INFO;
            }

            public void setPAY_INFO(String PAY_INFO) {
                this.PAY_INFO = PAY_INFO;
            }

            public String getPAY_STS() {
                return PAY_STS;
            }

            public void setPAY_STS(String PAY_STS) {
                this.PAY_STS = PAY_STS;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getLOG_ID() {
                return LOG_ID;
            }

            public void setLOG_ID(String LOG_ID) {
                this.LOG_ID = LOG_ID;
            }
        }
    }
}
