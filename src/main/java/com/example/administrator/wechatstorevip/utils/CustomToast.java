/*
 * Shows a toast at once; only eLength.LONG gives the long duration, so SHORT or null give the
 * short one.
 */
package com.example.administrator.wechatstorevip.utils;

import android.content.Context;
import android.widget.Toast;

/** A toast of the given length. */
public class CustomToast {

    public enum eLength {
        SHORT, LONG
    }

    public static void showCustomToast(Context context, String text, eLength length) {
        Toast.makeText(context, text, length == eLength.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
