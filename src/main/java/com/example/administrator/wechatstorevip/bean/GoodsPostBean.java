/*
 * Gathers the values for one goods post: a tokenid, shop and title strings, ten numbered ad
 * picture and ad text slots, ten numbered goods slots, and a map of goods keyed by string. The
 * numbered goods fields and the map are independent storage. Setting GOODS_3 adds nothing to
 * goodsList, and filling goodsList touches no GOODS_n, so callers must fill whichever form the
 * reader of this object uses. Apart from GoodsBean's sale value, every field starts as null, so
 * anything never set is left null.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.Map;

/**
 * It extends nothing, unlike GoodsOperateBean, so it holds only the fields declared here.
 */
public class GoodsPostBean {
    /**
     * Token string carried alongside the content; nothing here checks it, so a null or stale value
     * passes through unchanged.
     */
    private String tokenid;
    /**
     * Title and sub-title are plain strings with no length or emptiness check.
     */
    private String TG_TITLE;
    private String TG_SUB_TITLE;
    private String SHOP_BANNER_PIC;
    private String SHOP_PIC;
    private String SHOP_NAME;
    /**
     * Kept as a String; this class gives it no fixed set of allowed values.
     */
    private String SHOP_STATE;
    private String SHOP_WEIXIN_PIC;
    private String SHOP_TEL;
    private String SHOP_WEIXIN;
    private String EP_ID;
    private String SHOP_KEY;
    private String SHOP_KEY_PIC;
    /**
     * Kept as text in whatever format the caller supplies; no date parsing happens here.
     */
    private String TG_SALE_DATE;
    private String DOC_XIANGOU;
    private String PT_ACTIVE;
    /**
     * Ten picture slots numbered 1 to 10, each read and written through its own getter and setter.
     * There is no indexed access, so code that loops over them must name each one.
     */
    private String GOODS_AD_PIC1;
    private String GOODS_AD_PIC2;
    private String GOODS_AD_PIC3;
    private String GOODS_AD_PIC4;
    private String GOODS_AD_PIC5;
    private String GOODS_AD_PIC6;
    private String GOODS_AD_PIC7;
    private String GOODS_AD_PIC8;
    private String GOODS_AD_PIC9;
    private String GOODS_AD_PIC10;
    /**
     * Ten text slots numbered like the pictures. GOODS_AD_PIC1 and GOODS_AD_DOC1 share a number,
     * but nothing here ties one to the other or requires both to be set.
     */
    private String GOODS_AD_DOC1;
    private String GOODS_AD_DOC2;
    private String GOODS_AD_DOC3;
    private String GOODS_AD_DOC4;
    private String GOODS_AD_DOC5;
    private String GOODS_AD_DOC6;
    private String GOODS_AD_DOC7;
    private String GOODS_AD_DOC8;
    private String GOODS_AD_DOC9;
    private String GOODS_AD_DOC10;
    /**
     * Ten fixed goods slots; an unused slot stays null, so readers must null-check each GOODS_n
     * before using its fields.
     */
    private GoodsBean GOODS_1;
    private GoodsBean GOODS_2;
    private GoodsBean GOODS_3;
    private GoodsBean GOODS_4;
    private GoodsBean GOODS_5;
    private GoodsBean GOODS_6;
    private GoodsBean GOODS_7;
    private GoodsBean GOODS_8;
    private GoodsBean GOODS_9;
    private GoodsBean GOODS_10;
    /**
     * Goods keyed by string, separate from the numbered slots. As with any Map, a put with an
     * existing key replaces the earlier GoodsBean.
     */
    private Map<String ,GoodsBean> goodsList;

    /**
     * Returns the stored map itself, so changes made through it alter this object; null until
     * setGoodsList is called.
     */
    public Map<String, GoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's map reference as is, with no copy, so the caller and this bean share one
     * map.
     */
    public void setGoodsList(Map<String,GoodsBean > goodsList) {
        this.goodsList = goodsList;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getTG_TITLE() {
        return TG_TITLE;
    }

    public void setTG_TITLE(String TG_TITLE) {
        this.TG_TITLE = TG_TITLE;
    }

    public String getTG_SUB_TITLE() {
        return TG_SUB_TITLE;
    }

    public void setTG_SUB_TITLE(String TG_SUB_TITLE) {
        this.TG_SUB_TITLE = TG_SUB_TITLE;
    }

    public String getSHOP_BANNER_PIC() {
        return SHOP_BANNER_PIC;
    }

    public void setSHOP_BANNER_PIC(String SHOP_BANNER_PIC) {
        this.SHOP_BANNER_PIC = SHOP_BANNER_PIC;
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

    public String getSHOP_STATE() {
        return SHOP_STATE;
    }

    public void setSHOP_STATE(String SHOP_STATE) {
        this.SHOP_STATE = SHOP_STATE;
    }

    public String getSHOP_WEIXIN_PIC() {
        return SHOP_WEIXIN_PIC;
    }

    public void setSHOP_WEIXIN_PIC(String SHOP_WEIXIN_PIC) {
        this.SHOP_WEIXIN_PIC = SHOP_WEIXIN_PIC;
    }

    public String getSHOP_TEL() {
        return SHOP_TEL;
    }

    public void setSHOP_TEL(String SHOP_TEL) {
        this.SHOP_TEL = SHOP_TEL;
    }

    public String getSHOP_WEIXIN() {
        return SHOP_WEIXIN;
    }

    public void setSHOP_WEIXIN(String SHOP_WEIXIN) {
        this.SHOP_WEIXIN = SHOP_WEIXIN;
    }

    public String getEP_ID() {
        return EP_ID;
    }

    public void setEP_ID(String EP_ID) {
        this.EP_ID = EP_ID;
    }

    public String getSHOP_KEY() {
        return SHOP_KEY;
    }

    public void setSHOP_KEY(String SHOP_KEY) {
        this.SHOP_KEY = SHOP_KEY;
    }

    public String getSHOP_KEY_PIC() {
        return SHOP_KEY_PIC;
    }

    public void setSHOP_KEY_PIC(String SHOP_KEY_PIC) {
        this.SHOP_KEY_PIC = SHOP_KEY_PIC;
    }

    public String getTG_SALE_DATE() {
        return TG_SALE_DATE;
    }

    public void setTG_SALE_DATE(String TG_SALE_DATE) {
        this.TG_SALE_DATE = TG_SALE_DATE;
    }

    public String getDOC_XIANGOU() {
        return DOC_XIANGOU;
    }

    public void setDOC_XIANGOU(String DOC_XIANGOU) {
        this.DOC_XIANGOU = DOC_XIANGOU;
    }

    public String getPT_ACTIVE() {
        return PT_ACTIVE;
    }

    public void setPT_ACTIVE(String PT_ACTIVE) {
        this.PT_ACTIVE = PT_ACTIVE;
    }

    /**
     * The numbered accessors from here to GOODS_AD_DOC10 differ only in the slot they read or
     * write; an eleventh slot would need its own field plus a getter and setter.
     */
    public String getGOODS_AD_PIC1() {
        return GOODS_AD_PIC1;
    }

    public void setGOODS_AD_PIC1(String GOODS_AD_PIC1) {
        this.GOODS_AD_PIC1 = GOODS_AD_PIC1;
    }

    public String getGOODS_AD_PIC2() {
        return GOODS_AD_PIC2;
    }

    public void setGOODS_AD_PIC2(String GOODS_AD_PIC2) {
        this.GOODS_AD_PIC2 = GOODS_AD_PIC2;
    }

    public String getGOODS_AD_PIC3() {
        return GOODS_AD_PIC3;
    }

    public void setGOODS_AD_PIC3(String GOODS_AD_PIC3) {
        this.GOODS_AD_PIC3 = GOODS_AD_PIC3;
    }

    public String getGOODS_AD_PIC4() {
        return GOODS_AD_PIC4;
    }

    public void setGOODS_AD_PIC4(String GOODS_AD_PIC4) {
        this.GOODS_AD_PIC4 = GOODS_AD_PIC4;
    }

    public String getGOODS_AD_PIC5() {
        return GOODS_AD_PIC5;
    }

    public void setGOODS_AD_PIC5(String GOODS_AD_PIC5) {
        this.GOODS_AD_PIC5 = GOODS_AD_PIC5;
    }

    public String getGOODS_AD_PIC6() {
        return GOODS_AD_PIC6;
    }

    public void setGOODS_AD_PIC6(String GOODS_AD_PIC6) {
        this.GOODS_AD_PIC6 = GOODS_AD_PIC6;
    }

    public String getGOODS_AD_PIC7() {
        return GOODS_AD_PIC7;
    }

    public void setGOODS_AD_PIC7(String GOODS_AD_PIC7) {
        this.GOODS_AD_PIC7 = GOODS_AD_PIC7;
    }

    public String getGOODS_AD_PIC8() {
        return GOODS_AD_PIC8;
    }

    public void setGOODS_AD_PIC8(String GOODS_AD_PIC8) {
        this.GOODS_AD_PIC8 = GOODS_AD_PIC8;
    }

    public String getGOODS_AD_PIC9() {
        return GOODS_AD_PIC9;
    }

    public void setGOODS_AD_PIC9(String GOODS_AD_PIC9) {
        this.GOODS_AD_PIC9 = GOODS_AD_PIC9;
    }

    public String getGOODS_AD_PIC10() {
        return GOODS_AD_PIC10;
    }

    public void setGOODS_AD_PIC10(String GOODS_AD_PIC10) {
        this.GOODS_AD_PIC10 = GOODS_AD_PIC10;
    }

    public String getGOODS_AD_DOC1() {
        return GOODS_AD_DOC1;
    }

    public void setGOODS_AD_DOC1(String GOODS_AD_DOC1) {
        this.GOODS_AD_DOC1 = GOODS_AD_DOC1;
    }

    public String getGOODS_AD_DOC2() {
        return GOODS_AD_DOC2;
    }

    public void setGOODS_AD_DOC2(String GOODS_AD_DOC2) {
        this.GOODS_AD_DOC2 = GOODS_AD_DOC2;
    }

    public String getGOODS_AD_DOC3() {
        return GOODS_AD_DOC3;
    }

    public void setGOODS_AD_DOC3(String GOODS_AD_DOC3) {
        this.GOODS_AD_DOC3 = GOODS_AD_DOC3;
    }

    public String getGOODS_AD_DOC4() {
        return GOODS_AD_DOC4;
    }

    public void setGOODS_AD_DOC4(String GOODS_AD_DOC4) {
        this.GOODS_AD_DOC4 = GOODS_AD_DOC4;
    }

    public String getGOODS_AD_DOC5() {
        return GOODS_AD_DOC5;
    }

    public void setGOODS_AD_DOC5(String GOODS_AD_DOC5) {
        this.GOODS_AD_DOC5 = GOODS_AD_DOC5;
    }

    public String getGOODS_AD_DOC6() {
        return GOODS_AD_DOC6;
    }

    public void setGOODS_AD_DOC6(String GOODS_AD_DOC6) {
        this.GOODS_AD_DOC6 = GOODS_AD_DOC6;
    }

    public String getGOODS_AD_DOC7() {
        return GOODS_AD_DOC7;
    }

    public void setGOODS_AD_DOC7(String GOODS_AD_DOC7) {
        this.GOODS_AD_DOC7 = GOODS_AD_DOC7;
    }

    public String getGOODS_AD_DOC8() {
        return GOODS_AD_DOC8;
    }

    public void setGOODS_AD_DOC8(String GOODS_AD_DOC8) {
        this.GOODS_AD_DOC8 = GOODS_AD_DOC8;
    }

    public String getGOODS_AD_DOC9() {
        return GOODS_AD_DOC9;
    }

    public void setGOODS_AD_DOC9(String GOODS_AD_DOC9) {
        this.GOODS_AD_DOC9 = GOODS_AD_DOC9;
    }

    public String getGOODS_AD_DOC10() {
        return GOODS_AD_DOC10;
    }

    public void setGOODS_AD_DOC10(String GOODS_AD_DOC10) {
        this.GOODS_AD_DOC10 = GOODS_AD_DOC10;
    }

    /**
     * Returns the slot directly, so modifying the returned GoodsBean changes the one held here;
     * null if the slot was never set.
     */
    public GoodsBean getGOODS_1() {
        return GOODS_1;
    }

    /**
     * Stores the reference as given; a GoodsBean placed in two slots is one shared object, so
     * editing it through either slot changes both.
     */
    public void setGOODS_1(GoodsBean GOODS_1) {
        this.GOODS_1 = GOODS_1;
    }

    public GoodsBean getGOODS_2() {
        return GOODS_2;
    }

    public void setGOODS_2(GoodsBean GOODS_2) {
        this.GOODS_2 = GOODS_2;
    }

    public GoodsBean getGOODS_3() {
        return GOODS_3;
    }

    public void setGOODS_3(GoodsBean GOODS_3) {
        this.GOODS_3 = GOODS_3;
    }

    public GoodsBean getGOODS_4() {
        return GOODS_4;
    }

    public void setGOODS_4(GoodsBean GOODS_4) {
        this.GOODS_4 = GOODS_4;
    }

    public GoodsBean getGOODS_5() {
        return GOODS_5;
    }

    public void setGOODS_5(GoodsBean GOODS_5) {
        this.GOODS_5 = GOODS_5;
    }

    public GoodsBean getGOODS_6() {
        return GOODS_6;
    }

    public void setGOODS_6(GoodsBean GOODS_6) {
        this.GOODS_6 = GOODS_6;
    }

    public GoodsBean getGOODS_7() {
        return GOODS_7;
    }

    public void setGOODS_7(GoodsBean GOODS_7) {
        this.GOODS_7 = GOODS_7;
    }

    public GoodsBean getGOODS_8() {
        return GOODS_8;
    }

    public void setGOODS_8(GoodsBean GOODS_8) {
        this.GOODS_8 = GOODS_8;
    }

    public GoodsBean getGOODS_9() {
        return GOODS_9;
    }

    public void setGOODS_9(GoodsBean GOODS_9) {
        this.GOODS_9 = GOODS_9;
    }

    public GoodsBean getGOODS_10() {
        return GOODS_10;
    }

    /**
     * Last fixed slot; no logic spills extra goods over, so anything beyond ten goods can only go
     * in goodsList.
     */
    public void setGOODS_10(GoodsBean GOODS_10) {
        this.GOODS_10 = GOODS_10;
    }
    /**
     * One goods entry with the same six field names as GoodsOperateBean's DATAMSGBean, so an entry
     * read there can be copied here field by field.
     */
    public static class GoodsBean{
        private String GOODS_NAME;
        private String GOODS_PRICE;
        private String GOODS_DETAIL;
        private String GOODS_PRESENT;
        private String GOODS_PIC;
        /**
         * Starts at "0" so a new entry has a sale value even if setGOODS_SALE is never called: new
         * GoodsBean().getGOODS_SALE() returns "0", while getGOODS_NAME() returns null.
         */
        private String GOODS_SALE="0";

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        /**
         * Price stays as text; a value such as "12.50" is stored and returned exactly as given.
         */
        public String getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public void setGOODS_PRICE(String GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public String getGOODS_DETAIL() {
            return GOODS_DETAIL;
        }

        public void setGOODS_DETAIL(String GOODS_DETAIL) {
            this.GOODS_DETAIL = GOODS_DETAIL;
        }

        public String getGOODS_PRESENT() {
            return GOODS_PRESENT;
        }

        public void setGOODS_PRESENT(String GOODS_PRESENT) {
            this.GOODS_PRESENT = GOODS_PRESENT;
        }

        public String getGOODS_PIC() {
            return GOODS_PIC;
        }

        public void setGOODS_PIC(String GOODS_PIC) {
            this.GOODS_PIC = GOODS_PIC;
        }

        public String getGOODS_SALE() {
            return GOODS_SALE;
        }

        /**
         * Overwrites the "0" default with any value, null included, so after setGOODS_SALE(null)
         * the getter returns null.
         */
        public void setGOODS_SALE(String GOODS_SALE) {
            this.GOODS_SALE = GOODS_SALE;
        }
    }
}
