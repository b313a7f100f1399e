package com.example.administrator.wechatstorevip.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/** Colours the status bar, where the system allows it (API 21 and up). */
public class StatusBarUtils {

    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }
}
