package com.example.administrator.wechatstorevip.utils;

/**
 * Null-safe text helpers for values read from the server's beans. The text "null", which
 * String.valueOf gives for a missing value, counts as empty.
 */
public class StringUtils {

    public static String NullToStr(Object obj) {
        if (obj == null || "null".equals(obj.toString())) {
            return "";
        }
        return obj.toString();
    }

    public static int NullToInt(Object obj) {
        try {
            return Integer.parseInt(NullToStr(obj).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
