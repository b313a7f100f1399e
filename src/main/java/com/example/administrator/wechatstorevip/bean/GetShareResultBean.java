/*
 * Holds a share-result reply: message, code and a DataBean with two lists. SHARE_RESULT entries
 * have four String fields (MOMENTS, WECHAT, QZONE, QQ), and SHARE_PERSON entries have look and
 * USER_NAME. Nothing is computed; callers fill the objects through setters and read them through
 * getters, guarding each nested list for null.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class GetShareResultBean extends BaseBean {

    private String message;
    private DataBean data;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean {
        /**
         * The two lists are set separately; nothing here ties an index in SHARE_RESULT to one in
         * SHARE_PERSON, so their sizes may differ.
         */
        private List<SHARERESULTBean> SHARE_RESULT;
        private List<SHAREPERSONBean> SHARE_PERSON;

        public List<SHARERESULTBean> getSHARE_RESULT() {
            return SHARE_RESULT;
        }

        public void setSHARE_RESULT(List<SHARERESULTBean> SHARE_RESULT) {
            this.SHARE_RESULT = SHARE_RESULT;
        }

        public List<SHAREPERSONBean> getSHARE_PERSON() {
            return SHARE_PERSON;
        }

        public void setSHARE_PERSON(List<SHAREPERSONBean> SHARE_PERSON) {
            this.SHARE_PERSON = SHARE_PERSON;
        }

        /**
         * All four fields are Strings, so any numeric use of them needs parsing first, and an
         * unset field is null rather than "0".
         */
        public static class SHARERESULTBean {

            private String MOMENTS;
            private String WECHAT;
            private String QZONE;
            private String QQ;

            public String getMOMENTS() {
                return MOMENTS;
            }

            public void setMOMENTS(String MOMENTS) {
                this.MOMENTS = MOMENTS;
            }

            public String getWECHAT() {
                return WECHAT;
            }

            public void setWECHAT(String WECHAT) {
                this.WECHAT = WECHAT;
            }

            public String getQZONE() {
                return QZONE;
            }

            public void setQZONE(String QZONE) {
                this.QZONE = QZONE;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }
        }

        public static class SHAREPERSONBean {

            /**
             * look is lower-case while USER_NAME keeps capitals, and the accessors follow each as
             * written, getLook and getUSER_NAME.
             */
            private String look;
            private String USER_NAME;
            public String getLook() {
                return look;
            }

            public void setLook(String look) {
                this.look = look;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }
        }
    }
}
