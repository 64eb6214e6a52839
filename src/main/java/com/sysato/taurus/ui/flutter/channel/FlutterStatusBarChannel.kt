/*
 * Lets Flutter switch the status bar icons between dark and light. From Android M on, it uses the
 * passed context if that is an Activity, or else the current activity. It then toggles
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on that window's decor view. It returns false only when no
 * activity is found; below M nothing changes and it returns true.
 */
package com.sysato.taurus.ui.flutter.channel

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.taurus_base.base.AppManager
import unnamed.isNull

@BridgeModule("StatusBar")
class FlutterStatusBarChannel {

    @BridgeMethod("changeStatusBar", mainThread = true)
    fun changeStatusBar(context: Context, style: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activity: Activity? = (context as? Activity) ?: getActivity()
            if (activity.isNull()) {
                return false
            }
            val decorView = activity!!.window.decorView
            // All other visibility bits are kept and only the light-status-bar bit changes: "dark"
            // sets it, giving dark icons, and any other style clears it.
            val flag = decorView.systemUiVisibility
            if (style == "dark") {
                decorView.systemUiVisibility = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        return true
    }

    private fun getActivity(): Activity? {
        return AppManager.getAppManager().currentActivity()
    }
}
