/*
 * The app's own version name and version code, read from its package info.
 */
package com.sysato.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    public static String getCurrentVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Empty only when the lookup failed; versionName itself can be null if the package sets
        // none.
        return info == null ? "" : info.versionName;
    }

    public static long getCurrentVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // getLongVersionCode, added in API 28, holds versionCodeMajor in its upper 32 bits; 0
        // marks a failed lookup.
        return info == null ? 0 : info.getLongVersionCode();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info of this app only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
