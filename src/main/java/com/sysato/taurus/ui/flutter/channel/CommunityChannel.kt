/*
 * Handles FlutterCommunity bridge calls. One stores the last shown dynamic id in user preferences;
 * the other copies text to the clipboard through whichever activity AppManager reports as current.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ClipboardUtils
import unnamed.UserPrefs

@BridgeModule("FlutterCommunity")
class CommunityChannel {

    @BridgeMethod("saveLastShowDynamicID")
    fun saveLastShowDynamicID(dynamicId: String) {
        UserPrefs.saveLastShowDynamicID(dynamicId)
    }

    @BridgeMethod("copyToClipBoard")
    fun copyToClipBoard(text: String?) {
        ClipboardUtils.copyText(AppManager.getAppManager().currentActivity(), text)
    }
}
