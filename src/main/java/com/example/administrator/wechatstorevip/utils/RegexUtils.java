/*
 * Masking and validation helpers for phone numbers and passwords. checkPassword accepts 6 to 16
 * ASCII letters or digits that isContinuityEquals doesn't reject. isContinuityNumLetter and
 * isEqualNumLetter check runs of three instead, but checkPassword doesn't call them.
 */
package com.example.administrator.wechatstorevip.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 电话加****
     *
     * @param mobile
     * @return
     */
    public static String hideMobile(String mobile) {
        // Replaces the middle four digits of each 11-digit run, so "13812345678" becomes
        // "138****5678".
        String strMobile = StringUtils.isNotEmpty(mobile) ? mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : "";
        return strMobile;
    }

    /**
     * 判断是否11位数字
     *
     * @param mobiles
     * @return
     */
    public static boolean isNumber11(String mobiles) {

        Pattern p = Pattern.compile("^\\d{11}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 判断是否6-16位字母或数字
     *
     * @param str
     * @return
     */
    public static boolean is616(String str) {
        String regEx = "^[a-zA-Z\\d]{6,16}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        // Because the pattern is anchored with ^ and $, find succeeds only when the whole string
        // matches.
        return matcher.find();
    }


    /**
     * 判断字母或数字不连续
     *
     * @param str
     * @return
     */
    public static boolean isContinuityNumLetter(String str) {
        // Returns false once three characters in a row step by one code point in the same
        // direction. For "x123", 'x' to '1' resets, then two +1 steps bring s to 2, so the result
        // is false. For "aba", the step direction flips, which resets the count, so the result is
        // true. Strings shorter than three always pass.
        if (str.length() < 3) {
            return true;
        }

        int s = 0;
        int iNum = 0;
        for (int i = 1; i < str.length(); i++) {
            int strNew = str.charAt(i);
            int strOld = str.charAt(i - 1);
            if (Math.abs(strNew - strOld) == 1) { //字母或数字连续

                if (iNum == 0) {
                    s++;
                    iNum = strNew - strOld;
                } else if (iNum != 0 && ((strNew - strOld) == iNum)) {
                    s++;
                } else {
                    iNum = 0;
                    s = 0;
                }
            } else {
                iNum = 0;
                s = 0;
            }
            if (s == 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字母或数字不相同
     *
     * @param str
     * @return
     */
    public static boolean isEqualNumLetter(String str) {
        // Returns false on three identical characters in a row; "aab" passes, but "baaa" reaches s
        // == 2 at the third 'a'.
        if (str.length() < 3) {
            return true;
        }
        int s = 0;
        for (int i = 1; i < str.length(); i++) {
            int strNew = str.charAt(i);
            int strOld = str.charAt(i - 1);
            if (Math.abs(strNew - strOld) == 0) {//字母或数字相同
                s++;
            } else {
                s = 0;
            }
            if (s == 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字母或数字不连续和不相同
     *
     * @param str
     * @return
     */
    public static boolean isContinuityEquals(String str) {
        // Counts over the whole string, not runs. It returns false only when every adjacent pair
        // differs by one, in either direction ("123456" or "121212"), or every pair is equal
        // ("111111"). "123457" passes. A single character gives 0 == 0 and returns false, while an
        // empty string returns true.
        int iContinuity = 0;
        int iEquals = 0;
        for (int i = 1; i < str.length(); i++) {
            int strNew = str.charAt(i);
            int strOld = str.charAt(i - 1);
            if (Math.abs(strNew - strOld) == 1) {//字母或数字连续
                iContinuity++;
            }
            if (Math.abs(strNew - strOld) == 0) {//字母或数字相同
                iEquals++;
            }
        }
        if (iContinuity == (str.length() - 1) || iEquals == (str.length() - 1)) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * 判断密码是否符合规范
     *
     * @param strPwd
     * @return
     */
    public static boolean checkPassword(String strPwd) {
        if (is616(strPwd) && isContinuityEquals(strPwd))
            return true;
        else
            return false;
    }

    public static void main(String args[]) {
        System.out.println(checkPassword("a14cd5a53a5b35adfab95e12c5"));
    }

}
