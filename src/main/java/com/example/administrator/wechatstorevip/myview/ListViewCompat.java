package com.example.administrator.wechatstorevip.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of 我的收藏. Each row carries its own delete button, so it needs nothing beyond a
 * plain ListView.
 */
public class ListViewCompat extends ListView {

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
