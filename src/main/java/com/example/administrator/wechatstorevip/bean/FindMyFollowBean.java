/*
 * Holds a response whose data block lists follow records, each carrying FLW_ID, FLW_USER_ID,
 * SHOP_ID, SHOP_NAME, PIC and SAVE_TIME as strings. Accessors store and return references only, so
 * the list and every field are null until set.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class FindMyFollowBean extends BaseBean {

    private DataBean data;
    private String message;
    private String code;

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
         * getMyFollow returns the same list object given to setMyFollow, so edits made by a caller
         * change what this bean holds; it is null, not empty, until set.
         */
        private List<MyFollowBean> myFollow;

        public List<MyFollowBean> getMyFollow() {
            return myFollow;
        }

        public void setMyFollow(List<MyFollowBean> myFollow) {
            this.myFollow = myFollow;
        }

        /**
         * All six fields are strings with no validation, so an id such as SHOP_ID keeps any
         * leading zeros or spaces exactly as stored.
         */
        public static class MyFollowBean {
            private String FLW_ID;
            private String SAVE_TIME;
            private String PIC;
            private String SHOP_ID;
            private String FLW_USER_ID;
            private String SHOP_NAME;

            public String getFLW_ID() {
                return FLW_ID;
            }

            public void setFLW_ID(String FLW_ID) {
                this.FLW_ID = FLW_ID;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getPIC() {
                return PIC;
            }

            public void setPIC(String PIC) {
                this.PIC = PIC;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getFLW_USER_ID() {
                return FLW_USER_ID;
            }

            public void setFLW_USER_ID(String FLW_USER_ID) {
                this.FLW_USER_ID = FLW_USER_ID;
            }

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }
        }
    }
}
