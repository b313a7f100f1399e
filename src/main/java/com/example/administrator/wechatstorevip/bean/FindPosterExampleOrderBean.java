/*
 * Holds a poster-example response as plain mutable data: code and message at the top, and a
 * DataBean with three lists. The lists hold example records, share-log entries and carousel URLs.
 * Callers go through getData(), then one list getter, then the per-item getters. Each accessor
 * stores or returns its field unchanged, so null lists and null fields pass straight through. The
 * three lists are independent, and nothing here keeps their sizes or order in step.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * 查询海报示例和示例页信息实体类
 */

public class FindPosterExampleOrderBean extends BaseBean{

    private String code;
    /**
     * Null until setData is called, so check it before reaching any of the three lists.
     */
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

    public static class DataBean {
        /**
         * Each list starts null. The setters keep the reference they are given rather than a copy.
         */
        private List<PosterExampleOrderListBean> PosterExampleOrderList;
        private List<PosterShareLogOrderListBean> PosterShareLogOrderList;
        /**
         * Each CarouselBean carries only a URL string, so this list gives callers a sequence of
         * URLs and nothing else.
         */
        private List<CarouselBean> carouselPicture;

        public List<CarouselBean> getCarouselPicture() {
            return carouselPicture;
        }

        public void setCarouselPicture(List<CarouselBean> carouselPicture) {
            this.carouselPicture = carouselPicture;
        }

        public List<PosterShareLogOrderListBean> getPosterShareLogOrderList() {
            return PosterShareLogOrderList;
        }

        public void setPosterShareLogOrderList(List<PosterShareLogOrderListBean> PosterShareLogOrderList) {
            this.PosterShareLogOrderList = PosterShareLogOrderList;
        }

        public List<PosterExampleOrderListBean> getPosterExampleOrderList() {
            return PosterExampleOrderList;
        }

        public void setPosterExampleOrderList(List<PosterExampleOrderListBean> PosterExampleOrderList) {
            this.PosterExampleOrderList = PosterExampleOrderList;
        }

        public static class PosterExampleOrderListBean {

            private String EP_ID;
            private String EP_NAME;
            private String EP_PIC;
            /**
             * EP_REMARK and SAVE_TIME are typed Object, so they can hold any value. Check the
             * runtime type before casting, or a ClassCastException follows.
             */
            private Object EP_REMARK;
            private String EP_TYPE;
            /**
             * A count stored as a String, so it must be parsed before any arithmetic. For example,
             * Integer.parseInt("12") gives 12, while a null or non-numeric value throws
             * NumberFormatException.
             */
            private String EP_USE_COUNT;
            private Object SAVE_TIME;
            private String URL;

            public String getEP_PIC() {
                return EP_PIC;
            }

            public void setEP_PIC(String EP_PIC) {
                this.EP_PIC = EP_PIC;
            }

            public String getEP_USE_COUNT() {
                return EP_USE_COUNT;
            }

            public void setEP_USE_COUNT(String EP_USE_COUNT) {
                this.EP_USE_COUNT = EP_USE_COUNT;
            }

            public Object getEP_REMARK() {
                return EP_REMARK;
            }

            public void setEP_REMARK(Object EP_REMARK) {
                this.EP_REMARK = EP_REMARK;
            }

            public Object getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(Object SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getEP_ID() {
                return EP_ID;
            }

            public void setEP_ID(String EP_ID) {
                this.EP_ID = EP_ID;
            }

            public String getEP_TYPE() {
                return EP_TYPE;
            }

            public void setEP_TYPE(String EP_TYPE) {
                this.EP_TYPE = EP_TYPE;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getEP_NAME() {
                return EP_NAME;
            }

            public void setEP_NAME(String EP_NAME) {
                this.EP_NAME = EP_NAME;
            }
        }

        public static class PosterShareLogOrderListBean {
            /**
             * USER_BALANCE and num are Strings too, so sorting them as text puts "9" after "10".
             * Parse them to numbers for numeric order.
             */
            private String USER_BALANCE;
            private String num;
            private String USER_ID;
            private String USER_NAME;
            /**
             * This URL is a separate field from the URL in PosterExampleOrderListBean and the one
             * in CarouselBean. Setting one leaves the others as they were.
             */
            private String URL;
            private String s1;
            private String s2;

            public String getUSER_BALANCE() {
                return USER_BALANCE;
            }

            public void setUSER_BALANCE(String USER_BALANCE) {
                this.USER_BALANCE = USER_BALANCE;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getS1() {
                return s1;
            }

            public void setS1(String s1) {
                this.s1 = s1;
            }

            public String getS2() {
                return s2;
            }

            public void setS2(String s2) {
                this.s2 = s2;
            }
        }

        /**
         * Wraps a single URL string that starts null. An item in the carousel list may still have
         * no URL.
         */
        public static class CarouselBean {

            private String URL;

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }
        }
    }
}
