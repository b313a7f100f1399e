package com.example.administrator.wechatstorevip.addressview;

import android.content.Context;
import android.view.View;

/**
 * 滚轮视图: the view that the wheel listeners report on. Nothing in the app builds a wheel, so it
 * holds only what the listener interfaces name.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }
}
