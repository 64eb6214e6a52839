/*
 * Exposes schedule and target-animation calls to Flutter under the module name
 * FlutterScheduleManager. Schedule changes are relayed onto the app's event bus. Day and week
 * target values are written to AnimationStateTracker by the set calls and read back from it by the
 * matching query calls.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.flutter.plugin.bridge.ResponseCallback
import com.sysato.utils.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.AnimationStateTracker

@BridgeModule("FlutterScheduleManager")
class FlutterScheduleChannel {

    @BridgeMethod("changeSchedule")
    fun onChangeSchedule(dataCallback: MutableMap<String, Any>?) {
        // Tags the payload so subscribers of refresh_plan_event can tell the change came from
        // Flutter; a null map is posted unchanged.
        dataCallback?.put("fromFlutter", true)
        LiveEventBus.get<Any>("refresh_plan_event")
            .post(dataCallback)
    }

    @BridgeMethod("isWeekTargetAnim", mainThread = false)
    fun isWeekTargetAnim(day: Int, call: ResponseCallback<Boolean>) {
        val result = AnimationStateTracker.isWeekTargetAnim(day)
        call.onResponse(result)
        LogUtils.d("FlutterLog", "isWeekTargetAnim  day =$day  =${result}")
    }

    @BridgeMethod("isDayTargetAnim", mainThread = false)
    fun isDayTargetAnim(process: Double, call: ResponseCallback<Boolean>) {
        // Flutter sends a Double that is narrowed to Float here, so the raw and narrowed values in
        // the log can differ in their last digits.
        val progress = process.toFloat()
        val result = AnimationStateTracker.isDayTargetAnim(progress)
        call.onResponse(result)
        LogUtils.d("FlutterLog", "isDayTargetAnim  progress=${process} ${progress} =${result}")
    }


    @BridgeMethod("setDayTarget")
    fun dayTargetAnim(process: Double) {
        AnimationStateTracker.setDayTarget(process.toFloat())
    }

    @BridgeMethod("setWeekTarget")
    fun weekTargetAnim(day: Int) {
        AnimationStateTracker.setWeekTarget(day)
    }
}
