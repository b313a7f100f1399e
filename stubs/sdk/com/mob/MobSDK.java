// Stand-in for the Mob SDK start-up call (com.mob.MobSDK.init), called from MyApplication.onCreate.
package com.mob;

import android.content.Context;

public class MobSDK {
    private MobSDK() {
    }

    /** The stand-in sharing service needs no app key or connection, so there is nothing to set up. */
    public static void init(Context context) {
    }
}
