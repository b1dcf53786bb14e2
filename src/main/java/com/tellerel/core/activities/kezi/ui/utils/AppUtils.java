/*
 * Reads the installed app's version code as a long through PackageInfoCompat, and returns 0 when
 * the package lookup throws NameNotFoundException.
 */
package com.tellerel.core.activities.kezi.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class AppUtils {

    //当前版本号
    public static long getVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
