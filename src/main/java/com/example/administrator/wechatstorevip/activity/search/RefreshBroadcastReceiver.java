/*
 * Declares a BroadcastReceiver whose onReceive reads and changes nothing when a broadcast arrives.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
