/*
 * Holds one search result as plain data: a message and a code string plus a DataBean that groups
 * four lists, named one to four, of item records. Nothing here validates or computes; every getter
 * returns the stored field and every setter replaces it, so values stay exactly as some caller put
 * them. The four item classes carry the same twenty field names, but TwoBean types PT_ORDER as int
 * and PT_START_DT as Object, while the other three type PT_ORDER as Object and PT_START_DT as
 * String. Every class in the graph implements Serializable, so a whole SearchBean can go through
 * Java serialization together with its lists.
 */
package com.example.administrator.wechatstorevip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds message, code and data on top of BaseBean; with no constructor declared, the compiler's
 * no-argument one leaves all three null until the setters run. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and adding, removing or retyping a field here
 * makes older serialized copies fail to read back with InvalidClassException.
 */
public class SearchBean extends BaseBean implements Serializable{

    private String message;
    /**
     * Null until setData runs; callers reading getData().getOne() must handle that null, since
     * nothing here creates an empty DataBean.
     */
    private DataBean data;
    /**
     * Held as text, so a caller checking it compares strings, for example with equals, and a null
     * code means the setter was never called with a value.
     */
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean instance that was stored, so changes a caller makes to it, or to
     * its lists, show up in this SearchBean too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without copying; passing null is accepted and makes later getData
     * calls return null.
     */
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
     * Static nested class, so it needs no SearchBean instance to construct and holds no hidden
     * reference to an outer object, which also keeps serialization from pulling in an enclosing
     * instance. It only groups the four lists, each left null until its setter runs.
     */
    public  static class DataBean implements Serializable{
        /**
         * The four element types are distinct classes, so a OneBean cannot be placed in this list
         * even though its field names match TwoBean's; the generic types enforce that at compile
         * time.
         */
        private List<TwoBean> two;
        private List<OneBean> one;
        private List<ThreeBean> three;
        private List<FourBean> four;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * it changes this DataBean; null comes back if setTwo was never called.
         */
        public List<TwoBean> getTwo() {
            return two;
        }

        /**
         * Stores the caller's list as is; for serialization to succeed the concrete list passed in
         * must itself be serializable, since the declared type List does not guarantee that (an
         * ArrayList is, a subList view of one is not).
         */
        public void setTwo(List<TwoBean> two) {
            this.two = two;
        }

        /**
         * Same sharing rule as getTwo: the caller receives the live list, or null when unset.
         */
        public List<OneBean> getOne() {
            return one;
        }

        public void setOne(List<OneBean> one) {
            this.one = one;
        }

        public List<ThreeBean> getThree() {
            return three;
        }

        public void setThree(List<ThreeBean> three) {
            this.three = three;
        }

        public List<FourBean> getFour() {
            return four;
        }

        /**
         * Like the other three setters it accepts null and overwrites any earlier list without
         * merging the old items in.
         */
        public void setFour(List<FourBean> four) {
            this.four = four;
        }

        /**
         * Differs from OneBean, ThreeBean and FourBean in two field types: PT_ORDER is int here
         * and Object there, PT_START_DT is Object here and String there. Code that copies values
         * between these classes, or merges the four lists, cannot move those two fields across
         * without a conversion or a cast.
         */
        public static class TwoBean implements Serializable {

            private String USER_ID;
            private String PT_ID;
            private String SAVE_TIME;
            /**
             * As a primitive int it can't be null; an item whose order was never set reads back as
             * 0, which is indistinguishable from an explicit 0.
             */
            private int PT_ORDER;
            private String PT_KEY;
            /**
             * Typed Object, so any value can be stored; getPT_START_DT hands it back untyped and a
             * reader must test with instanceof before casting, since casting a stored Double to
             * String, for example, throws ClassCastException.
             */
            private Object PT_START_DT;
            private String PT_END_DT;
            private int PT_TYPE;
            private String PT_TITLE;
            private String PT_CASE;
            /**
             * The three double fields here, like GOODS_PRICE below, hold binary fractions: adding
             * 0.1 and 0.2 yields 0.30000000000000004, so sums of them printed without rounding
             * show such tails.
             */
            private double PT_COST_USE;
            private double OTHER_MONEY;
            private double PT_COST;
            private String title;
            private String pic;
            /**
             * Primitive, defaulting to 0 when unset, like PT_TYPE and shared.
             */
            private int PT_STS;
            private double GOODS_PRICE;
            private String SHOP_NOTICE;
            private String GOODS_SUMMARY;
            /**
             * An int rather than a boolean, so any int value is stored as given; nothing limits it
             * to 0 or 1.
             */
            private int shared;

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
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

            public int getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(int PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
            }

            /**
             * Returns the untyped start value stored by setPT_START_DT; the other three item
             * classes return String from the getter of the same name.
             */
            public Object getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(Object PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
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

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public double getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(double GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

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
        }

        /**
         * Same field set as TwoBean with the two type differences noted there. OneBean, ThreeBean
         * and FourBean match each other field for field but share no supertype other than Object
         * and Serializable, so a method accepting one of them will not take the others.
         */
        public static class OneBean implements Serializable {

            private String USER_ID;
            private String PT_ID;
            private String SAVE_TIME;
            /**
             * Object here, unlike the int in TwoBean, so an unset order reads back as null rather
             * than 0 and readers must null-check before casting.
             */
            private Object PT_ORDER;
            private String PT_KEY;
            private String PT_START_DT;
            private String PT_END_DT;
            private int PT_TYPE;
            private String PT_TITLE;
            private String PT_CASE;
            /**
             * PT_COST_USE, OTHER_MONEY and PT_COST default to 0.0 when never set, so a zero read
             * back does not show whether a value was supplied.
             */
            private double PT_COST_USE;
            private double OTHER_MONEY;
            private double PT_COST;
            private String title;
            private String pic;
            private int PT_STS;
            private double GOODS_PRICE;
            private String SHOP_NOTICE;
            private String GOODS_SUMMARY;
            private int shared;

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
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

            /**
             * Returns whatever object was stored; casting it to Integer fails with
             * ClassCastException if a different type such as Double or String was stored.
             */
            public Object getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(Object PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
            }

            /**
             * Returns String here, while TwoBean's getter of the same name returns Object.
             */
            public String getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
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

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public double getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(double GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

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
        }

        /**
         * Identical in fields and types to OneBean and FourBean; since no code is shared among
         * them, a change to one layout has to be repeated in the others by hand to keep the three
         * in step.
         */
        public static class ThreeBean implements Serializable {

            private String USER_ID;
            private String PT_ID;
            private String SAVE_TIME;
            /**
             * Object typed, with the same null and cast rules as OneBean's PT_ORDER.
             */
            private Object PT_ORDER;
            private String PT_KEY;
            private String PT_START_DT;
            private String PT_END_DT;
            private int PT_TYPE;
            private String PT_TITLE;
            private String PT_CASE;
            private double PT_COST_USE;
            private double OTHER_MONEY;
            private double PT_COST;
            private String title;
            private String pic;
            private int PT_STS;
            private double GOODS_PRICE;
            private String SHOP_NOTICE;
            private String GOODS_SUMMARY;
            private int shared;

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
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

            public Object getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(Object PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
            }

            public String getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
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

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            public double getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(double GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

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

            /**
             * Returns 0 for an item whose shared value was never set, as the field is a primitive.
             */
            public int getShared() {
                return shared;
            }

            public void setShared(int shared) {
                this.shared = shared;
            }
        }

        /**
         * Fourth copy of the layout used by OneBean and ThreeBean, held in DataBean's four list;
         * its Serializable marker is required for a SearchBean holding FourBean items to serialize
         * at all, otherwise NotSerializableException is thrown.
         */
        public static class FourBean implements Serializable{

            private String USER_ID;
            private String PT_ID;
            private String SAVE_TIME;
            private Object PT_ORDER;
            private String PT_KEY;
            private String PT_START_DT;
            private String PT_END_DT;
            private int PT_TYPE;
            private String PT_TITLE;
            private String PT_CASE;
            private double PT_COST_USE;
            private double OTHER_MONEY;
            private double PT_COST;
            private String title;
            private String pic;
            private int PT_STS;
            private double GOODS_PRICE;
            private String SHOP_NOTICE;
            private String GOODS_SUMMARY;
            private int shared;

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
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

            /**
             * Untyped return, as in OneBean and ThreeBean, so callers cast after an instanceof
             * check.
             */
            public Object getPT_ORDER() {
                return PT_ORDER;
            }

            public void setPT_ORDER(Object PT_ORDER) {
                this.PT_ORDER = PT_ORDER;
            }

            public String getPT_KEY() {
                return PT_KEY;
            }

            public void setPT_KEY(String PT_KEY) {
                this.PT_KEY = PT_KEY;
            }

            public String getPT_START_DT() {
                return PT_START_DT;
            }

            public void setPT_START_DT(String PT_START_DT) {
                this.PT_START_DT = PT_START_DT;
            }

            public String getPT_END_DT() {
                return PT_END_DT;
            }

            public void setPT_END_DT(String PT_END_DT) {
                this.PT_END_DT = PT_END_DT;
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

            public String getPT_CASE() {
                return PT_CASE;
            }

            public void setPT_CASE(String PT_CASE) {
                this.PT_CASE = PT_CASE;
            }

            public double getPT_COST_USE() {
                return PT_COST_USE;
            }

            public void setPT_COST_USE(double PT_COST_USE) {
                this.PT_COST_USE = PT_COST_USE;
            }

            public double getOTHER_MONEY() {
                return OTHER_MONEY;
            }

            public void setOTHER_MONEY(double OTHER_MONEY) {
                this.OTHER_MONEY = OTHER_MONEY;
            }

            public double getPT_COST() {
                return PT_COST;
            }

            public void setPT_COST(double PT_COST) {
                this.PT_COST = PT_COST;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPT_STS() {
                return PT_STS;
            }

            public void setPT_STS(int PT_STS) {
                this.PT_STS = PT_STS;
            }

            /**
             * Stored and returned unchanged; no rounding or range check applies, so negative
             * values or NaN pass straight through.
             */
            public double getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(double GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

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

            /**
             * Like every setter in this file it simply overwrites its own field, with no
             * validation and no effect on the other fields.
             */
            public void setShared(int shared) {
                this.shared = shared;
            }
        }
    }
}
