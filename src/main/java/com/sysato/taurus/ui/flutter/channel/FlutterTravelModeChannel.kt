/*
 * Starts travel-mode courses on the phone and keeps the last chosen playback device for Flutter's
 * FlutterTravelMode module. startCourseOnMobile checks the network first. With no connection it
 * only shows a toast; on mobile data that the user has not yet acknowledged it shows
 * MobileDataTipDialog; otherwise it goes straight to startCourse. startCourse parses the course
 * JSON and opens TravelModeActivity. The last device choice lives in UserPrefs.
 */
package com.sysato.taurus.ui.flutter.channel

import android.content.Context
import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.flutter.plugin.bridge.ResponseCallback
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.dialog.DeviceChooseDialog
import com.sysato.taurus.ui.course.dialog.MobileDataTipDialog
import com.sysato.taurus.ui.video.travel.TravelModeActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import unnamed.UserPrefs
import unnamed.WifiUtils

@BridgeModule("FlutterTravelMode")
class FlutterTravelModeChannel {

    @BridgeMethod("startCourseOnMobile", mainThread = true)
    fun startCourseOnMobile(context: Context, content: String, dataCallback: ResponseCallback<Boolean>) {
        // In this branch only a toast is shown and no reply is sent to Flutter.
        if (!WifiUtils.checkNetConnected()) {
            ToastUtils.showToast(context.getString(R.string.no_network_please_check))
        } else if (!UserPrefs.getUseMobileDataNotRemind() && !WifiUtils.hasConnected()) { //当前使用移动网络且弹窗未提示过
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .borderRadius(8f)
                .asCustom(MobileDataTipDialog(context, {
                    // Confirming the dialog continues with the normal start, while cancelling it
                    // answers Flutter with false.
                    startCourse(context, content, dataCallback)
                }, {
                    dataCallback.onResponse(false)
                }))
                .show()
        } else {
            startCourse(context, content, dataCallback)
        }
    }

    private fun startCourse(context: Context, content: String, dataCallback: ResponseCallback<Boolean>) {
        val courseDetailInfo = Gson().fromJson(content, NewCourseDetailInfo::class.java)
        // This is recorded before the URL check, so even a course without a playable URL sets the
        // last device to "mobile".
        UserPrefs.saveLastChooseDevice("mobile")
        // The safe calls treat a null parse result, a missing video and a blank URL alike,
        // answering false with a toast.
        if (courseDetailInfo?.video?.url.isNullOrBlank()) {
            ToastUtils.showToast(R.string.travel_mode_player_empty_error)
            dataCallback.onResponse(false)
        } else {
            // Flutter is answered true before the activity is started.
            dataCallback.onResponse(true)
            TravelModeActivity.start(context, courseDetailInfo)
        }
    }

    @BridgeMethod("getLastChooseDevice")
    fun getLastChooseDevice(): String {
        return UserPrefs.getLastChooseDevice()
    }

    @BridgeMethod("saveLastChooseDevice")
    fun saveLastChooseDevice(deviceType: String) {
        UserPrefs.saveLastChooseDevice(deviceType)
    }

    @BridgeMethod("showChooseDevice", mainThread = true)
    fun showChooseDevice(deviceType: String, dataCallback: ResponseCallback<String>) {
        // When no activity is current, no dialog appears and the callback is not answered.
        AppManager.getAppManager().currentActivity()?.let { activity ->
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(DeviceChooseDialog(activity, deviceType, DeviceChooseCallback(dataCallback)))
                .show()
        }
    }

    class DeviceChooseCallback(private val dataCallback: ResponseCallback<String>) : DeviceChooseDialog.OnSaveClickListener {
        override fun onSaveClick(type: String) {
            dataCallback.onResponse(type)
        }
    }
}
