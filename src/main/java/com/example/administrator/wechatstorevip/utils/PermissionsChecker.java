/*
 * Checks runtime permissions against an application context taken at construction.
 * lacksPermissions reports whether any given permission is denied and stops at the first one;
 * lacksPermissionsArray collects every denied one. Both rely on lacksPermission.
 */
package com.example.administrator.wechatstorevip.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {



    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Holding the application context means the checker keeps no reference to an activity that
        // is passed in.
        mContext = context.getApplicationContext();
    }

    //判断权限集合是否缺少其中一个权限
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    //返回缺少的权限列表
    public String[] lacksPermissionsArray(String... permissions) {
String strPermissions = "";
        for (String permission : permissions) {
            if (lacksPermission(permission)) {

                if(StringUtils.isNotEmpty(strPermissions)){
                    strPermissions += ",";
                }
                strPermissions += permission;
            }
        }
        // Denied names are joined with commas and then split back. Nothing missing gives null, not
        // an empty array; for example, only CAMERA denied gives {CAMERA}.
        return StringUtils.isEmpty(strPermissions)?null:strPermissions.split(",");
    }

    //判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
