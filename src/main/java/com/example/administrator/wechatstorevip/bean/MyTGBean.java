/*
 * Holds a record of plain String fields together with two lists of nested goods and shop records,
 * each exposed through getters and setters that store and return values as given. Every class here
 * implements Serializable, so a whole record can be written out with standard Java serialization:
 * the outer object, its lists and each element in them are reached and written together. No class
 * declares a serialVersionUID, so the runtime computes one from the class shape. Adding, removing
 * or retyping a field therefore changes that value, and earlier serialized copies then fail to
 * read back.
 */
package com.example.administrator.wechatstorevip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is a String, including ones such as PT_COST and PT_STS, so an absent value reads as
 * null rather than 0, and any arithmetic needs the caller to parse the text first and handle null.
 */
public class MyTGBean implements Serializable{

    private String PT_ID;
    private String PT_STS;
    /**
     * sNum and lNum start with one lower-case letter followed by an upper-case one, and their
     * accessors are getSNum/setSNum and getLNum/setLNum. Under the JavaBeans naming rule, a name
     * whose first two letters after get are both upper case keeps its case, so the property is
     * SNum, not sNum.
     */
    private String sNum;
    private String lNum;
    private String USER_ID;
    private String PT_KEY;
    private String PT_COST;
    private String SAVE_TIME;
    private String PT_TYPE;
    private String PT_COST_USE;
    /**
     * Both lists hold nested types that must themselves be Serializable, because serialization
     * writes each element; an element type that was not would make writing the record fail with
     * NotSerializableException.
     */
    private List<GoodsInfoBean> goods_info;
    private List<ShopInfoBean> shop_info;

    /**
     * Returns the stored list itself, so changes made through it show up in this record.
     */
    public List<ShopInfoBean> getShop_info() {
        return shop_info;
    }

    /**
     * Keeps the caller's reference; a null argument leaves the field null.
     */
    public void setShop_info(List<ShopInfoBean> shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * Returns the sNum field; see the note on that field for how its property name is derived.
     */
    public String getSNum() {
        return sNum;
    }

    public void setSNum(String sNum) {
        this.sNum = sNum;
    }

    public String getPT_ID() {
        return PT_ID;
    }

    public void setPT_ID(String PT_ID) {
        this.PT_ID = PT_ID;
    }

    public String getPT_STS() {
        return PT_STS;
    }

    public void setPT_STS(String PT_STS) {
        this.PT_STS = PT_STS;
    }

    public String getLNum() {
        return lNum;
    }

    public void setLNum(String lNum) {
        this.lNum = lNum;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getPT_KEY() {
        return PT_KEY;
    }

    public void setPT_KEY(String PT_KEY) {
        this.PT_KEY = PT_KEY;
    }

    public String getPT_COST() {
        return PT_COST;
    }

    public void setPT_COST(String PT_COST) {
        this.PT_COST = PT_COST;
    }

    public String getSAVE_TIME() {
        return SAVE_TIME;
    }

    public void setSAVE_TIME(String SAVE_TIME) {
        this.SAVE_TIME = SAVE_TIME;
    }

    public String getPT_TYPE() {
        return PT_TYPE;
    }

    public void setPT_TYPE(String PT_TYPE) {
        this.PT_TYPE = PT_TYPE;
    }

    public String getPT_COST_USE() {
        return PT_COST_USE;
    }

    public void setPT_COST_USE(String PT_COST_USE) {
        this.PT_COST_USE = PT_COST_USE;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Static and Serializable, so it can be serialized as an element of goods_info without pulling
     * an outer MyTGBean instance along.
     */
    public static class GoodsInfoBean implements Serializable{

        private String SAVE_TIME;
        private String GOODS_ID;
        private String GOODS_UNIT;
        private String GOODS_SUMMARY;
        private String GOODS_HOT;
        /**
         * Both prices are Strings, so comparing GOODS_PRICE with GOODS_DIS_PRICE as text orders
         * them by characters; for example, "9" sorts after "10".
         */
        private String GOODS_PRICE;
        private String GOODS_DIS_PRICE;
        private String GOODS_NAME;
        private String TYPE_ID;
        private String GOODS_PIC;
        private String GOODS_STS;
        private String PIC;
        /**
         * SHOP_ID here and SHOP_ID in ShopInfoBean are separate fields, and nothing in these
         * classes links a goods item to a shop through them.
         */
        private String SHOP_ID;

        public String getGOODS_STS() {
            return GOODS_STS;
        }

        public void setGOODS_STS(String GOODS_STS) {
            this.GOODS_STS = GOODS_STS;
        }

        public String getSHOP_ID() {
            return SHOP_ID;
        }

        public void setSHOP_ID(String SHOP_ID) {
            this.SHOP_ID = SHOP_ID;
        }

        public String getGOODS_UNIT() {
            return GOODS_UNIT;
        }

        public void setGOODS_UNIT(String GOODS_UNIT) {
            this.GOODS_UNIT = GOODS_UNIT;
        }

        public String getGOODS_PIC() {
            return GOODS_PIC;
        }

        public void setGOODS_PIC(String GOODS_PIC) {
            this.GOODS_PIC = GOODS_PIC;
        }

        public String getGOODS_DIS_PRICE() {
            return GOODS_DIS_PRICE;
        }

        public void setGOODS_DIS_PRICE(String GOODS_DIS_PRICE) {
            this.GOODS_DIS_PRICE = GOODS_DIS_PRICE;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getGOODS_HOT() {
            return GOODS_HOT;
        }

        public void setGOODS_HOT(String GOODS_HOT) {
            this.GOODS_HOT = GOODS_HOT;
        }

        public String getTYPE_ID() {
            return TYPE_ID;
        }

        public void setTYPE_ID(String TYPE_ID) {
            this.TYPE_ID = TYPE_ID;
        }

        public String getGOODS_SUMMARY() {
            return GOODS_SUMMARY;
        }

        public void setGOODS_SUMMARY(String GOODS_SUMMARY) {
            this.GOODS_SUMMARY = GOODS_SUMMARY;
        }

        public String getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public void setGOODS_PRICE(String GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getSAVE_TIME() {
            return SAVE_TIME;
        }

        public void setSAVE_TIME(String SAVE_TIME) {
            this.SAVE_TIME = SAVE_TIME;
        }
    }

    /**
     * Like GoodsInfoBean, static and Serializable, so each element of shop_info is written without
     * any outer reference.
     */
    public static class ShopInfoBean implements Serializable{

        private String PIC;
        private String SHOP_TYPE_ID;
        private String SHOP_WECHAT;
        private String SHOP_ADDR;
        private String SHOP_TEL;
        private String SHOP_NAME;
        private String SHOP_PIC;
        private String SAVE_TIME;
        private String SHOP_ID;
        private String SHOP_NOTICE;
        private String SHOP_QQ;
        private String USER_ID;
        /**
         * QRCODE and SHOP_QRCODE are two independent String fields with their own accessors;
         * setting one leaves the other unchanged.
         */
        private String QRCODE;
        private String SHOP_QRCODE;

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

        /**
         * Like every setter in these classes, stores the value without any check, so null or empty
         * text is kept as given.
         */
        public void setSAVE_TIME(String SAVE_TIME) {
            this.SAVE_TIME = SAVE_TIME;
        }
    }
}
