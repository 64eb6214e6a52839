/*
 * Static helpers that act on another app given by its package name: checking whether it is
 * installed, checking whether a process with that name is running, and launching it. Each helper
 * handles its own failure case and reports false or does nothing instead of throwing.
 */
package com.sysato.taurus.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.RemoteException
import com.sysato.utils.LogUtils

class AppUtils {
    companion object{
        fun isAppInstalled(context: Context, packageName: String): Boolean {
            var packageInfo: PackageInfo? = null
            try {
                // Flags of 0 request only basic info, and an uninstalled package throws
                // NameNotFoundException, which is logged and leaves packageInfo null, so the
                // result is false.
                packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtils.e("PackageUtils", e.message)
            }
            return packageInfo != null
        }

        fun isAlive(context: Context, packageName: String): Boolean {
            var isRun = false
            try {
                val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // A null list is treated as having no running processes.
                val mList: List<ActivityManager.RunningAppProcessInfo>? = mActivityManager.runningAppProcesses
                if (mList != null) {
                    for (appProcessInfo in mList) {
                        // Only an exact process name match counts, so a secondary process whose
                        // name adds a suffix after the package name is not found.
                        if (appProcessInfo.processName.equals(packageName)) {
                            isRun = true
                            break
                        }
                    }
                }
            } catch (e: RemoteException) {
                LogUtils.e(e.message)
            }
            return isRun
        }

        fun startActivity(activity: Activity, packageName: String) {
            // A package that is not installed or has no launchable activity gives null, and then
            // nothing is started.
            val launchIntent: Intent? = activity.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                activity.startActivity(launchIntent)
            }
        }
    }
}
