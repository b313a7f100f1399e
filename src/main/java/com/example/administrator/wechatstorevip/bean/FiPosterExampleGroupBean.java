/*
 * Holds a response whose data block carries poster example records grouped as a list of lists: the
 * outer list holds groups and each inner list holds PosterExampleGroupBean items. Getters and
 * setters only store and return references, so every field starts null, or zero for the two int
 * fields, until set.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class FiPosterExampleGroupBean extends BaseBean {

    private DataBean data;
    private String message;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean {
        /**
         * Two levels of nesting: getPosterExampleGroup().get(0).get(1) is the second item of the
         * first group. Either level may be null or empty, and inner lists need not share a length.
         */
        private List<List<PosterExampleGroupBean>> PosterExampleGroup;

        public List<List<PosterExampleGroupBean>> getPosterExampleGroup() {
            return PosterExampleGroup;
        }

        public void setPosterExampleGroup(List<List<PosterExampleGroupBean>> PosterExampleGroup) {
            this.PosterExampleGroup = PosterExampleGroup;
        }

        public static class PosterExampleGroupBean {
            private String EP_NAME;
            private String SAVE_TIME;
            private String EP_ID;
            /**
             * EP_TYPE and EP_USE_COUNT are primitive ints, so an unset value reads as 0 and cannot
             * be told apart from a real 0, unlike the string fields, which read as null.
             */
            private int EP_TYPE;
            private int EP_USE_COUNT;
            private String EP_PIC;
            private String EP_REMARK;
            /**
             * URL and EP_PIC are independent strings; no code here builds one from the other or
             * checks their form.
             */
            private String URL;

            public int getEP_USE_COUNT() {
                return EP_USE_COUNT;
            }

            public void setEP_USE_COUNT(int EP_USE_COUNT) {
                this.EP_USE_COUNT = EP_USE_COUNT;
            }

            public int getEP_TYPE() {
                return EP_TYPE;
            }

            public void setEP_TYPE(int EP_TYPE) {
                this.EP_TYPE = EP_TYPE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getEP_NAME() {
                return EP_NAME;
            }

            public void setEP_NAME(String EP_NAME) {
                this.EP_NAME = EP_NAME;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getEP_ID() {
                return EP_ID;
            }

            public void setEP_ID(String EP_ID) {
                this.EP_ID = EP_ID;
            }

            public String getEP_PIC() {
                return EP_PIC;
            }

            public void setEP_PIC(String EP_PIC) {
                this.EP_PIC = EP_PIC;
            }

            public String getEP_REMARK() {
                return EP_REMARK;
            }

            public void setEP_REMARK(String EP_REMARK) {
                this.EP_REMARK = EP_REMARK;
            }
        }
    }
}
