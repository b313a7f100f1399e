/*
 * Holds a response made of a code string, a message string and one data object that groups six
 * lists of records: five picture categories and one doc category. Every class here only stores and
 * returns values. Getters hand back the exact field reference and setters keep the reference they
 * are given, so nothing is copied, parsed or validated. All nested classes are static, so each can
 * be created on its own without an instance of the class that encloses it.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * Anything inherited comes from BaseBean. The three fields below are this class's own, and each
 * stays null until its setter runs.
 */
public class FindTgDataBean extends BaseBean {

    /**
     * Kept as a String, so any check against a success value is a text comparison the caller must
     * make. Nothing here tests it.
     */
    private String code;
    /**
     * Null until setData is called. A caller that reaches for the lists through getData() must
     * check it first, or it gets a NullPointerException.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this bean.
     */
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
     * Groups six independent lists. Nothing ties their sizes or order together. Any of them can be
     * null when never set, which a caller must treat differently from an empty list.
     */
    public static class DataBean {
        /**
         * The five picture lists use five distinct element types even though their fields match,
         * so a list of one type cannot be passed where another is expected.
         */
        private List<ShopPicBean> shopPic;
        private List<BannerPicBean> bannerPic;
        private List<KeyPicBean> keyPic;
        private List<OtherPicBean> otherPic;
        private List<WeixinPicBean> weixinPic;
        /**
         * The doc list holds DocBean records, which carry the same seven fields as the picture
         * records.
         */
        private List<DocBean> doc;

        /**
         * Returns the list itself, not a copy, so adding or removing items through it changes this
         * DataBean.
         */
        public List<ShopPicBean> getShopPic() {
            return shopPic;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up here.
         */
        public void setShopPic(List<ShopPicBean> shopPic) {
            this.shopPic = shopPic;
        }

        public List<BannerPicBean> getBannerPic() {
            return bannerPic;
        }

        public void setBannerPic(List<BannerPicBean> bannerPic) {
            this.bannerPic = bannerPic;
        }

        public List<KeyPicBean> getKeyPic() {
            return keyPic;
        }

        public void setKeyPic(List<KeyPicBean> keyPic) {
            this.keyPic = keyPic;
        }

        public List<OtherPicBean> getOtherPic() {
            return otherPic;
        }

        public void setOtherPic(List<OtherPicBean> otherPic) {
            this.otherPic = otherPic;
        }

        public List<WeixinPicBean> getWeixinPic() {
            return weixinPic;
        }

        public void setWeixinPic(List<WeixinPicBean> weixinPic) {
            this.weixinPic = weixinPic;
        }

        public List<DocBean> getDoc() {
            return doc;
        }

        public void setDoc(List<DocBean> doc) {
            this.doc = doc;
        }

        /**
         * ShopPicBean, BannerPicBean, KeyPicBean, OtherPicBean, WeixinPicBean and DocBean carry
         * the same seven String fields but share no common supertype. Code that treats them alike
         * must handle each type separately or copy the values across.
         */
        public static class ShopPicBean {

            private String DATA_ID;
            private String USER_ID;
            private String DATA_OPTION;
            /**
             * A plain String that is never parsed. Ordering records by it as text matches time
             * order only if every value has the same fixed-width format. For example, "10:00"
             * sorts before "9:00" as text.
             */
            private String SAVE_TIME;
            private String DATA_TYPE;
            /**
             * Stored exactly as given. Nothing here checks that it is a well-formed address before
             * it is used.
             */
            private String URL;
            private String DATA_MSG;

            /**
             * Returns null when the URL was never set, so a caller that loads the address must
             * check for null first.
             */
            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getDATA_MSG() {
                return DATA_MSG;
            }

            public void setDATA_MSG(String DATA_MSG) {
                this.DATA_MSG = DATA_MSG;
            }

            public String getDATA_ID() {
                return DATA_ID;
            }

            public void setDATA_ID(String DATA_ID) {
                this.DATA_ID = DATA_ID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getDATA_OPTION() {
                return DATA_OPTION;
            }

            public void setDATA_OPTION(String DATA_OPTION) {
                this.DATA_OPTION = DATA_OPTION;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }
        }

        /**
         * Same seven String fields as ShopPicBean, held in a separate type for the banner list.
         */
        public static class BannerPicBean {

            private String DATA_ID;
            private String USER_ID;
            private String DATA_OPTION;
            private String SAVE_TIME;
            private String DATA_TYPE;
            private String URL;
            private String DATA_MSG;


            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getDATA_MSG() {
                return DATA_MSG;
            }

            public void setDATA_MSG(String DATA_MSG) {
                this.DATA_MSG = DATA_MSG;
            }

            public String getDATA_ID() {
                return DATA_ID;
            }

            public void setDATA_ID(String DATA_ID) {
                this.DATA_ID = DATA_ID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getDATA_OPTION() {
                return DATA_OPTION;
            }

            public void setDATA_OPTION(String DATA_OPTION) {
                this.DATA_OPTION = DATA_OPTION;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }
        }

        /**
         * Same seven String fields as ShopPicBean, held in a separate type for the key picture
         * list.
         */
        public static class KeyPicBean {

            private String DATA_ID;
            private String USER_ID;
            private String DATA_OPTION;
            private String SAVE_TIME;
            private String DATA_TYPE;
            private String URL;
            private String DATA_MSG;


            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getDATA_MSG() {
                return DATA_MSG;
            }

            public void setDATA_MSG(String DATA_MSG) {
                this.DATA_MSG = DATA_MSG;
            }

            public String getDATA_ID() {
                return DATA_ID;
            }

            public void setDATA_ID(String DATA_ID) {
                this.DATA_ID = DATA_ID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getDATA_OPTION() {
                return DATA_OPTION;
            }

            public void setDATA_OPTION(String DATA_OPTION) {
                this.DATA_OPTION = DATA_OPTION;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }
        }

        /**
         * Same seven String fields as ShopPicBean, held in a separate type for the other picture
         * list.
         */
        public static class OtherPicBean {

            private String DATA_ID;
            private String USER_ID;
            private String DATA_OPTION;
            private String SAVE_TIME;
            private String DATA_TYPE;
            private String URL;
            private String DATA_MSG;


            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getDATA_MSG() {
                return DATA_MSG;
            }

            public void setDATA_MSG(String DATA_MSG) {
                this.DATA_MSG = DATA_MSG;
            }

            public String getDATA_ID() {
                return DATA_ID;
            }

            public void setDATA_ID(String DATA_ID) {
                this.DATA_ID = DATA_ID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getDATA_OPTION() {
                return DATA_OPTION;
            }

            public void setDATA_OPTION(String DATA_OPTION) {
                this.DATA_OPTION = DATA_OPTION;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }
        }

        /**
         * Same seven String fields as ShopPicBean, held in a separate type for the weixin picture
         * list.
         */
        public static class WeixinPicBean {

            private String DATA_ID;
            private String USER_ID;
            private String DATA_OPTION;
            private String SAVE_TIME;
            private String DATA_TYPE;
            private String URL;
            private String DATA_MSG;


            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getDATA_MSG() {
                return DATA_MSG;
            }

            public void setDATA_MSG(String DATA_MSG) {
                this.DATA_MSG = DATA_MSG;
            }

            public String getDATA_ID() {
                return DATA_ID;
            }

            public void setDATA_ID(String DATA_ID) {
                this.DATA_ID = DATA_ID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getDATA_OPTION() {
                return DATA_OPTION;
            }

            public void setDATA_OPTION(String DATA_OPTION) {
                this.DATA_OPTION = DATA_OPTION;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }
        }

        /**
         * Declares the same seven fields as the picture classes in a different order. Declaration
         * order does not change what any getter or setter reads or writes.
         */
        public static class DocBean {

            private String DATA_ID;
            private String URL;
            private String DATA_MSG;
            private String DATA_OPTION;
            private String SAVE_TIME;
            private String DATA_TYPE;
            private String USER_ID;

            /**
             * Like the picture classes, returns the stored String unchanged, or null if it was
             * never set.
             */
            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getDATA_MSG() {
                return DATA_MSG;
            }

            public void setDATA_MSG(String DATA_MSG) {
                this.DATA_MSG = DATA_MSG;
            }

            public String getDATA_ID() {
                return DATA_ID;
            }

            public void setDATA_ID(String DATA_ID) {
                this.DATA_ID = DATA_ID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getDATA_OPTION() {
                return DATA_OPTION;
            }

            public void setDATA_OPTION(String DATA_OPTION) {
                this.DATA_OPTION = DATA_OPTION;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }
        }
    }
}
