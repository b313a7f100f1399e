/*
 * Holds shared result codes, message texts and counts as constants, with no logic.
 */
package com.example.administrator.wechatstorevip.constant;

public class StringMetaData {
    // result
    public static final int popCount = 5;
    /**
     * Codes are strings, so compare them with equals, not ==.
     */
    public static final String SUCCESS = "0";
    public static final String FAIL = "1";
    public static final String TOKEN_EXPIRED = "9";
    /**
     * MESSAGE
     */
    // 用户名为空
    public final static String MSG_EMPTY_USERNAME = "用户名不能为空";
    // 密码为空
    public final static String MSG_EMPTY_PASSWORD = "密码不能为空";
    public static final String DIFF_RETREATE_NUM = "3";
}
