/*
 * Holds a shop and promotion lookup response as plain mutable data: a code and message, plus a
 * DataBean with six lists. TgStarBean and ShopH5Bean carry full shop records with address, contact
 * and picture fields. TgNumBean, LogNumBean and ShareNumBean each wrap a single int, so reading a
 * count means taking an element from its list and then calling that element's getter. Every
 * accessor only stores or returns its field; nothing computes a value or validates input. Nulls
 * and zeros therefore pass through unchanged, and callers have to guard each step.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

//查询店铺信息实体类
public class FindTGBean extends BaseBean {

    private String code;
    /**
     * Null until set, and every list under it also starts null. Check each step of a chain such as
     * getData().getTgNum().get(0).getTgNum() before using it.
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
         * The six lists are set independently through their own setters, and nothing keeps their
         * lengths or contents consistent with each other.
         */
        private List<TgStarBean> tgStar;
        private List<TgNumBean> tgNum;
        private List<LogNumBean> logNum;
        private List<ShopH5Bean> shopH5;
        private List<ShareNumBean> shareNum;
        private List<MyTGBean> myTG;

        public List<TgStarBean> getTgStar() {
            return tgStar;
        }

        public void setTgStar(List<TgStarBean> tgStar) {
            this.tgStar = tgStar;
        }

        public List<TgNumBean> getTgNum() {
            return tgNum;
        }

        public void setTgNum(List<TgNumBean> tgNum) {
            this.tgNum = tgNum;
        }

        public List<LogNumBean> getLogNum() {
            return logNum;
        }

        public void setLogNum(List<LogNumBean> logNum) {
            this.logNum = logNum;
        }

        public List<ShopH5Bean> getShopH5() {
            return shopH5;
        }

        public void setShopH5(List<ShopH5Bean> shopH5) {
            this.shopH5 = shopH5;
        }

        public List<ShareNumBean> getShareNum() {
            return shareNum;
        }

        public void setShareNum(List<ShareNumBean> shareNum) {
            this.shareNum = shareNum;
        }

        public List<MyTGBean> getMyTG() {
            return myTG;
        }

        public void setMyTG(List<MyTGBean> myTG) {
            this.myTG = myTG;
        }

        /**
         * One record that combines shop fields with counters. The int counters read 0 until set,
         * and the String fields read null.
         */
        public static class TgStarBean {
            private String ID;
            /**
             * LogNum, ShareNum and TotalNum sit beside lNum and sNum as five separate ints. No
             * method here derives one from another: setting LogNum 3 and ShareNum 4 leaves
             * TotalNum at whatever was last set, not 7.
             */
            private int LogNum;
            private String PIC;
            private String PT_ID;
            private String SAVE_TIME;
            private String SHOP_ADDR;
            private String SHOP_ID;
            private String SHOP_NAME;
            private String SHOP_NOTICE;
            private String SHOP_PIC;
            private String SHOP_QQ;
            /**
             * SHOP_QRCODE, PIC and SHOP_PIC are plain Strings. Nothing here checks their format or
             * whether they are empty.
             */
            private String SHOP_QRCODE;
            private String SHOP_TEL;
            private String SHOP_TYPE_ID;
            private String SHOP_WECHAT;
            private int ShareNum;
            /**
             * TIME and SAVE_TIME are separate strings, and neither is set from the other.
             */
            private String TIME;
            private int TotalNum;
            private String USER_ID;
            private int lNum;
            private int sNum;

            public String getSHOP_QRCODE() {
                return SHOP_QRCODE;
            }

            public void setSHOP_QRCODE(String SHOP_QRCODE) {
                this.SHOP_QRCODE = SHOP_QRCODE;
            }

            public int getShareNum() {
                return ShareNum;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment reaches
             * the field without this. If the parameter were renamed to ShareNum, the assignment
             * would set the parameter itself and leave the field unchanged. The same holds for
             * setTotalNum and setLogNum.
             */
            public void setShareNum(int shareNum) {
                ShareNum = shareNum;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getSHOP_PIC() {
                return SHOP_PIC;
            }

            public void setSHOP_PIC(String SHOP_PIC) {
                this.SHOP_PIC = SHOP_PIC;
            }

            /**
             * These accessor names keep the field's lowercase first letter after get and set,
             * giving getsNum and setsNum, and likewise getlNum and setlNum. Code that looks
             * accessors up by name must use these exact spellings.
             */
            public int getsNum() {
                return sNum;
            }

            public void setsNum(int sNum) {
                this.sNum = sNum;
            }

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }

            public String getSHOP_QQ() {
                return SHOP_QQ;
            }

            public void setSHOP_QQ(String SHOP_QQ) {
                this.SHOP_QQ = SHOP_QQ;
            }

            public int getlNum() {
                return lNum;
            }

            public void setlNum(int lNum) {
                this.lNum = lNum;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getTIME() {
                return TIME;
            }

            public void setTIME(String TIME) {
                this.TIME = TIME;
            }

            public String getPIC() {
                return PIC;
            }

            public void setPIC(String PIC) {
                this.PIC = PIC;
            }

            public String getSHOP_TYPE_ID() {
                return SHOP_TYPE_ID;
            }

            public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
                this.SHOP_TYPE_ID = SHOP_TYPE_ID;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int totalNum) {
                TotalNum = totalNum;
            }

            public String getSHOP_WECHAT() {
                return SHOP_WECHAT;
            }

            public void setSHOP_WECHAT(String SHOP_WECHAT) {
                this.SHOP_WECHAT = SHOP_WECHAT;
            }

            public String getSHOP_NOTICE() {
                return SHOP_NOTICE;
            }

            public void setSHOP_NOTICE(String SHOP_NOTICE) {
                this.SHOP_NOTICE = SHOP_NOTICE;
            }

            public String getSHOP_TEL() {
                return SHOP_TEL;
            }

            public void setSHOP_TEL(String SHOP_TEL) {
                this.SHOP_TEL = SHOP_TEL;
            }

            public String getSHOP_ADDR() {
                return SHOP_ADDR;
            }

            public void setSHOP_ADDR(String SHOP_ADDR) {
                this.SHOP_ADDR = SHOP_ADDR;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public int getLogNum() {
                return LogNum;
            }

            public void setLogNum(int logNum) {
                LogNum = logNum;
            }
        }

        /**
         * Wraps one int, so the count arrives inside a list. A null or empty tgNum list leaves no
         * count to read, while a 0 inside cannot be told apart from a field that was never set.
         */
        public static class TgNumBean {

            private int TgNum;

            public int getTgNum() {
                return TgNum;
            }

            /**
             * As with the other setters here, the lowercase parameter lets the plain assignment
             * reach the capitalised field.
             */
            public void setTgNum(int tgNum) {
                TgNum = tgNum;
            }
        }

        /**
         * Same shape as TgNumBean: one int that reads 0 until set, reached through the logNum
         * list. It is unrelated to TgStarBean's LogNum unless a caller copies the value across.
         */
        public static class LogNumBean {

            private int LogNum;

            public int getLogNum() {
                return LogNum;
            }

            public void setLogNum(int logNum) {
                LogNum = logNum;
            }
        }

        /**
         * Carries the same shop String fields as TgStarBean, but has no counters or PT_ID, so it
         * cannot stand in where those values are needed.
         */
        public static class ShopH5Bean {

            private String PIC;
            /**
             * QRCODE and SHOP_QRCODE are two independent fields. Setting one leaves the other
             * null.
             */
            private String QRCODE;
            private String SAVE_TIME;
            private String SHOP_ADDR;
            private String SHOP_ID;
            private String SHOP_NAME;
            private String SHOP_NOTICE;
            private String SHOP_PIC;
            private String SHOP_QQ;
            private String SHOP_QRCODE;
            private String SHOP_TEL;
            private String SHOP_TYPE_ID;
            private String SHOP_WECHAT;
            /**
             * USER_ID and SHOP_ID are plain Strings with no link to the matching fields in
             * TgStarBean. Checking that two records refer to the same shop means comparing them
             * with equals, not ==.
             */
            private String USER_ID;

            public String getSHOP_QRCODE() {
                return SHOP_QRCODE;
            }

            public void setSHOP_QRCODE(String SHOP_QRCODE) {
                this.SHOP_QRCODE = SHOP_QRCODE;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getSHOP_PIC() {
                return SHOP_PIC;
            }

            public void setSHOP_PIC(String SHOP_PIC) {
                this.SHOP_PIC = SHOP_PIC;
            }

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }

            public String getSHOP_QQ() {
                return SHOP_QQ;
            }

            public void setSHOP_QQ(String SHOP_QQ) {
                this.SHOP_QQ = SHOP_QQ;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getPIC() {
                return PIC;
            }

            public void setPIC(String PIC) {
                this.PIC = PIC;
            }

            public String getSHOP_TYPE_ID() {
                return SHOP_TYPE_ID;
            }

            public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
                this.SHOP_TYPE_ID = SHOP_TYPE_ID;
            }

            public String getSHOP_WECHAT() {
                return SHOP_WECHAT;
            }

            public void setSHOP_WECHAT(String SHOP_WECHAT) {
                this.SHOP_WECHAT = SHOP_WECHAT;
            }

            public String getSHOP_NOTICE() {
                return SHOP_NOTICE;
            }

            public void setSHOP_NOTICE(String SHOP_NOTICE) {
                this.SHOP_NOTICE = SHOP_NOTICE;
            }

            public String getQRCODE() {
                return QRCODE;
            }

            public void setQRCODE(String QRCODE) {
                this.QRCODE = QRCODE;
            }

            public String getSHOP_TEL() {
                return SHOP_TEL;
            }

            public void setSHOP_TEL(String SHOP_TEL) {
                this.SHOP_TEL = SHOP_TEL;
            }

            public String getSHOP_ADDR() {
                return SHOP_ADDR;
            }

            public void setSHOP_ADDR(String SHOP_ADDR) {
                this.SHOP_ADDR = SHOP_ADDR;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }
        }

        /**
         * A single-int wrapper like TgNumBean, reached through the shareNum list. Its ShareNum
         * stays separate from TgStarBean's ShareNum and sNum, and reads 0 until set.
         */
        public static class ShareNumBean {

            private int ShareNum;

            public int getShareNum() {
                return ShareNum;
            }

            public void setShareNum(int shareNum) {
                ShareNum = shareNum;
            }
        }
    }
}
