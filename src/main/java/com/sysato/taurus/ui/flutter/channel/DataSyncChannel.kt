/*
 * Relays follow-state changes from Flutter to native listeners by posting the user id on the
 * refresh_follow_status LiveEventBus channel.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.jeremyliao.liveeventbus.LiveEventBus

@BridgeModule("FlutterDataSyncManager")
class DataSyncChannel {

    @BridgeMethod("changeFollowState")
    fun onSyncFollowState(action: Any?, userId: String?) {
        // action is ignored, and a null userId posts nothing.
        if (userId == null) return
        LiveEventBus.get<String>("refresh_follow_status").post(userId)
    }
}
