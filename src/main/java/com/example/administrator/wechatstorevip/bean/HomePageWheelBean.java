/*
 * Holds one response whose data object carries a single list, SHARE_RESULT, of entries with id,
 * URL, name, user, time and picture strings plus two int fields. Code and message are text, the
 * list and every string start null, and the two ints start at 0. Nothing here validates or orders
 * the entries.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class HomePageWheelBean extends BaseBean {

    private String message;
    private DataBean data;
    /**
     * code is a String, so compare it with equals.
     */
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

    /**
     * Check getData() for null before calling getSHARE_RESULT(), which may itself return null.
     */
    public static class DataBean {
        private List<SHARERESULTBean> SHARE_RESULT;

        public List<SHARERESULTBean> getSHARE_RESULT() {
            return SHARE_RESULT;
        }

        public void setSHARE_RESULT(List<SHARERESULTBean> SHARE_RESULT) {
            this.SHARE_RESULT = SHARE_RESULT;
        }

        /**
         * This entry type repeats HomePageBean.DataBean.PICLISTBean field for field but is a
         * distinct class, so converting between them means copying each value through the setters.
         */
        public static class SHARERESULTBean {

            private String CAROUSEL_ID;
            private String CAROUSEL_URL;
            private String CAROUSEL_CH_NAME;
            private String SAVE_USER;
            private String CREATE_TIME;
            private String picurl;
            /**
             * CAROUSEL_SORT is only stored; any ordering by it is up to the caller, for example a
             * comparator on getCAROUSEL_SORT().
             */
            private int CAROUSEL_SORT;
            private int IS_START;

            public int getCAROUSEL_SORT() {
                return CAROUSEL_SORT;
            }

            public void setCAROUSEL_SORT(int CAROUSEL_SORT) {
                this.CAROUSEL_SORT = CAROUSEL_SORT;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getSAVE_USER() {
                return SAVE_USER;
            }

            public void setSAVE_USER(String SAVE_USER) {
                this.SAVE_USER = SAVE_USER;
            }

            public String getCAROUSEL_URL() {
                return CAROUSEL_URL;
            }

            public void setCAROUSEL_URL(String CAROUSEL_URL) {
                this.CAROUSEL_URL = CAROUSEL_URL;
            }

            public String getCAROUSEL_ID() {
                return CAROUSEL_ID;
            }

            public void setCAROUSEL_ID(String CAROUSEL_ID) {
                this.CAROUSEL_ID = CAROUSEL_ID;
            }

            public String getCAROUSEL_CH_NAME() {
                return CAROUSEL_CH_NAME;
            }

            public void setCAROUSEL_CH_NAME(String CAROUSEL_CH_NAME) {
                this.CAROUSEL_CH_NAME = CAROUSEL_CH_NAME;
            }

            public int getIS_START() {
                return IS_START;
            }

            public void setIS_START(int IS_START) {
                this.IS_START = IS_START;
            }
        }
    }
}
