/*
 * Holds activities in one static list that any screen can add to; nothing here removes them.
 */
package com.example.administrator.wechatstorevip.utils.uppictureutils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图时打开的页面，上传页面关闭时一并关闭。
 */
public class PublicWay {
    public static List<Activity> activityList = new ArrayList<Activity>();
}
