/*
 * Counts the bytes already taken by the text outside the replaced range dstart..dend. It keeps
 * inserted characters only while they still fit; returning null accepts the input unchanged.
 */
package com.example.administrator.wechatstorevip.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits an input to a number of bytes: a Chinese (non-ASCII) character counts two, any other one.
 */
public class MaxTextLengthFilter implements InputFilter {

    private final int mMaxLength;

    public MaxTextLengthFilter(int maxLength) {
        mMaxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example with a limit of 10: existing text "abc" plus one Chinese character takes 5 and
        // leaves 5. Typing "中文字" then keeps "中文" (4) and drops the third character.
        int keep = mMaxLength - byteLength(dest.subSequence(0, dstart)) - byteLength(dest.subSequence(dend, dest.length()));
        int used = 0;
        for (int i = start; i < end; i++) {
            used += source.charAt(i) < 128 ? 1 : 2;
            if (used > keep) {
                return source.subSequence(start, i);
            }
        }
        // null means all of source fits.
        return null;
    }

    private static int byteLength(CharSequence text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }
}
