/*
 * Holds string keys shared across screens: category names, page keys for the home and shop-card
 * screens, and the intent extra names html_id and user_id.
 */
package com.example.administrator.wechatstorevip.activity.search;

public class StringDataUtils {

    public static final String INFANTS = "infants";
    public static final String JEWELRY = "jewelry";
    public static final String CLOTHING = "clothing";
    public static final String ELECTRONIC = "electronic";
    public static final String HOME_PAGE_HTML_ONE = "home_page_html_one";
    public static final String HOME_PAGE_HTML_TWO = "home_page_html_two";
    public static final String HOME_PAGE_HTML_THREE = "home_page_html_three";
    /**书籍*/
    public static final String BOOK = "book";
    /**分类*/
    public static final String CLASSIFICATION = "classification_activity";
    /**饮食*/
    public static final String FOOD = "food";
    /**美容*/
    public static final String BEAUTY = "beauty";
    /**日用*/
    public static final String DAILY = "daily";
    /**其它*/
    public static final String OTHER = "other";
    public static final String SPECIALTY = "specialty";
    public static final String SHOP_CARD_HTML_ONE = "shop_card_html_one";
    /**
     * SHOP_CARD_HTML_TWO and SHOP_TWO_HTML_TWO hold the same text, so code using either key
     * reaches the same entry.
     */
    public static final String SHOP_CARD_HTML_TWO = "hop_card_html_two";
    public static final String SHOP_TWO_HTML_TWO = "hop_card_html_two";
    /**
     * These match the literal extra names ShopOneAdapter puts for H5AdvertisingActivity, so the
     * two must stay in step.
     */
    public static final String HTML_ID = "html_id";
    public static final String USER_ID = "user_id";

}
