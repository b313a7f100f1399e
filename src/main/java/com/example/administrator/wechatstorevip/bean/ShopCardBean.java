/*
 * Holds the contents of a shop card result as plain fields: a message and a code string at the
 * top, and a DataBean that groups four lists of counters, posters, online shops and shop info
 * records. Every nested class is a static holder with only a getter and a setter per field, so
 * nothing is validated, copied or computed here. Values go in through the setters, and readers
 * then walk from data into the list they need. Any field left unset stays null for objects and
 * zero for numbers.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * Extends BaseBean, so each instance also carries whatever that parent declares; only message,
 * data and code are declared here.
 */
public class ShopCardBean extends BaseBean {

    /**
     * Free text kept alongside code; nothing here ties the two together.
     */
    private String message;
    /**
     * Stays null until setData is called, so readers must check it before calling
     * getData().getNums() or similar, or a NullPointerException follows.
     */
    private DataBean data;
    /**
     * Kept as a String, not an int, so a status such as "0" must be compared with equals; == on
     * two strings tests identity, not content.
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
     * Static nested class, so it can be created without an enclosing ShopCardBean; it holds four
     * lists and nothing else.
     */
    public static class DataBean {
        /**
         * Field names keep their mixed case as written (Nums, Posters and OnlineShop, but info). A
         * mapper that binds by field name would depend on the exact spelling, so renaming one
         * changes which key it reads.
         */
        private List<NumsBean> Nums;
        private List<PostersBean> Posters;
        private List<OnlineShopBean> OnlineShop;
        private List<InfoBean> info;

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * this bean; it is null when never set.
         */
        public List<NumsBean> getNums() {
            return Nums;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * through getNums.
         */
        public void setNums(List<NumsBean> Nums) {
            this.Nums = Nums;
        }

        public List<PostersBean> getPosters() {
            return Posters;
        }

        public void setPosters(List<PostersBean> Posters) {
            this.Posters = Posters;
        }

        public List<OnlineShopBean> getOnlineShop() {
            return OnlineShop;
        }

        public void setOnlineShop(List<OnlineShopBean> OnlineShop) {
            this.OnlineShop = OnlineShop;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Four int counters with no derived values; an absent count reads as 0, which cannot be
         * told apart from a real zero.
         */
        public static class NumsBean {
            private int PUT_NUM;
            private int LOOK_NUM;
            private int NUM;
            private int SHARE_NUM;

            public int getPUT_NUM() {
                return PUT_NUM;
            }

            public void setPUT_NUM(int PUT_NUM) {
                this.PUT_NUM = PUT_NUM;
            }

            public int getLOOK_NUM() {
                return LOOK_NUM;
            }

            public void setLOOK_NUM(int LOOK_NUM) {
                this.LOOK_NUM = LOOK_NUM;
            }

            public int getSHARE_NUM() {
                return SHARE_NUM;
            }

            public void setSHARE_NUM(int SHARE_NUM) {
                this.SHARE_NUM = SHARE_NUM;
            }

            public int getNUM() {
                return NUM;
            }

            public void setNUM(int NUM) {
                this.NUM = NUM;
            }
        }

        /**
         * One poster record that mixes money, timing, counters and text. Prices are doubles, so a
         * sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs rounding before display.
         */
        public static class PostersBean {
            private double GOODS_PRICE;
            private String GOODS_SUMMARY;
            /**
             * shared and PT_STS are plain ints with no named values here; callers decide what each
             * number means.
             */
            private int shared;
            private int PT_STS;
            private String PIC;
            private String USER_ID;
            /**
             * PT_END_DT, SAVE_TIME and PT_START_DT are raw strings; nothing here parses or orders
             * them, so comparing two dates as strings works only if their format sorts that way.
             */
            private String PT_END_DT;
            private String SAVE_TIME;
            private double PT_COST_USE;
            /**
             * Typed as Object, so it can hold a value of any type or null; callers must check its
             * runtime type before casting.
             */
            private Object PT_ORDER;
            private String PT_START_DT;
            private double OTHER_MONEY;
            /**
             * title and PT_TITLE are separate fields with no link between them; setting one leaves
             * the other unchanged.
             */
            private String title;
            private String PT_ID;
            private String PT_CASE;
            /**
             * PT_COST and PT_COST_USE are stored separately; no difference between them is
             * computed here.
             */
            private double PT_COST;
            /**
             * These counters share names with those in NumsBean but are separate per-poster
             * values; nothing keeps the two sets in step.
             */
            private int LOOK_NUM;
            private int SHARE_NUM;
            private String PT_KEY;
            private int PT_TYPE;
            private String PT_TITLE;
            private String SHOP_NOTICE;
            /**
             * Returns 0.0 when no price was ever set, so a free item and a missing price look the
             * same.
             */
            public double getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(double GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }
            /**
             * SHOP_NOTICE also exists in InfoBean; the two copies are independent.
             */
            public String getSHOP_NOTICE() {
                return SHOP_NOTICE;
            }

            public void setSHOP_NOTICE(String SHOP_NOTICE) {
                this.SHOP_NOTICE = SHOP_NOTICE;
            }
            public String getGOODS_SUMMARY() {
                return GOODS_SUMMARY;
            }

            public void setGOODS_SUMMARY(String GOODS_SUMMARY) {
                this.GOODS_SUMMARY = GOODS_SUMMARY;
            }

            public int getShared() {
                return shared;
            }

            public void setShared(int shared) {
                this.shared = shared;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public String getPIC() {
                return PIC;
            }

            public void setPIC(String PIC) {
                this.PIC = PIC;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public Object getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(Object PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public String getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public int getLOOK_NUM() {
                return LOOK_NUM;
            }

            public void setLOOK_NUM(int LOOK_NUM) {
                this.LOOK_NUM = LOOK_NUM;
            }

            public int getSHARE_NUM() {
                return SHARE_NUM;
            }

            public void setSHARE_NUM(int SHARE_NUM) {
                this.SHARE_NUM = SHARE_NUM;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
            }

            public int getPT_TYPE() {
                return PT_TYPE;
            }

            public void setPT_TYPE(int PT_TYPE) {
                this.PT_TYPE = PT_TYPE;
            }

            public String getPT_TITLE() {
                return PT_TITLE;
            }

            public void setPT_TITLE(String PT_TITLE) {
                this.PT_TITLE = PT_TITLE;
            }
        }

        /**
         * An online shop entry held entirely as strings, including its ids and SAVE_TIME; no field
         * is required, so any getter may return null.
         */
        public static class OnlineShopBean {
            private String OS_ADDR;
            private String OS_PLATFORM;
            private String OS_NAME;
            /**
             * SHOP_ID is a String both here and in InfoBean, so comparing the two needs equals,
             * not ==.
             */
            private String SHOP_ID;
            private String OS_ID;
            private String SAVE_TIME;

            public String getOS_ADDR() {
                return OS_ADDR;
            }

            public void setOS_ADDR(String OS_ADDR) {
                this.OS_ADDR = OS_ADDR;
            }

            public String getOS_PLATFORM() {
                return OS_PLATFORM;
            }

            public void setOS_PLATFORM(String OS_PLATFORM) {
                this.OS_PLATFORM = OS_PLATFORM;
            }

            public String getOS_NAME() {
                return OS_NAME;
            }

            public void setOS_NAME(String OS_NAME) {
                this.OS_NAME = OS_NAME;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getOS_ID() {
                return OS_ID;
            }

            public void setOS_ID(String OS_ID) {
                this.OS_ID = OS_ID;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }
        }

        /**
         * Shop contact and profile details, all stored as strings; phone and QQ numbers are text,
         * so leading zeros or plus signs survive.
         */
        public static class InfoBean {
            private String SHOP_TEL;
            private String USER_ID;
            private String SHOP_PIC;
            private String SHOP_QRCODE;
            private String SAVE_TIME;
            private String SHOP_QQ;
            /**
             * pic and SHOP_PIC are two independent image fields; setting one does not fill the
             * other.
             */
            private String pic;
            private String SHOP_ID;
            private String SHOP_TYPE_ID;
            private String SHOP_ADDR;
            private String SHOP_WECHAT;
            private String SHOP_NOTICE;
            private String SHOP_NAME;
            /**
             * followed is a String, not a boolean, so callers decide which text means followed; a
             * null value and an unexpected string both have to be handled.
             */
            private String followed;

            public String getFollowed() {
                return followed;
            }

            public void setFollowed(String followed) {
                this.followed = followed;
            }

            public String getSHOP_TEL() {
                return SHOP_TEL;
            }

            public void setSHOP_TEL(String SHOP_TEL) {
                this.SHOP_TEL = SHOP_TEL;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getSHOP_PIC() {
                return SHOP_PIC;
            }

            public void setSHOP_PIC(String SHOP_PIC) {
                this.SHOP_PIC = SHOP_PIC;
            }

            public String getSHOP_QRCODE() {
                return SHOP_QRCODE;
            }

            public void setSHOP_QRCODE(String SHOP_QRCODE) {
                this.SHOP_QRCODE = SHOP_QRCODE;
            }

            public String getSAVE_TIME() {
                return SAVE_TIME;
            }

            public void setSAVE_TIME(String SAVE_TIME) {
                this.SAVE_TIME = SAVE_TIME;
            }

            public String getSHOP_QQ() {
                return SHOP_QQ;
            }

            public void setSHOP_QQ(String SHOP_QQ) {
                this.SHOP_QQ = SHOP_QQ;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getSHOP_ID() {
                return SHOP_ID;
            }

            public void setSHOP_ID(String SHOP_ID) {
                this.SHOP_ID = SHOP_ID;
            }

            public String getSHOP_TYPE_ID() {
                return SHOP_TYPE_ID;
            }

            public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
                this.SHOP_TYPE_ID = SHOP_TYPE_ID;
            }

            public String getSHOP_ADDR() {
                return SHOP_ADDR;
            }

            public void setSHOP_ADDR(String SHOP_ADDR) {
                this.SHOP_ADDR = SHOP_ADDR;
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

            public String getSHOP_NAME() {
                return SHOP_NAME;
            }

            public void setSHOP_NAME(String SHOP_NAME) {
                this.SHOP_NAME = SHOP_NAME;
            }
        }
    }
}
