/*
 * Handles a choice in the confirmation menu. Any selection closes the menu. Only position 0 posts
 * the host's device on the given LiveEventBus key and then closes the host sheet as well, so every
 * other position just returns to the device sheet.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.jeremyliao.liveeventbus.LiveEventBus

class DisconnectSelectListener(
    private val liveEventKey: String,
    private val dialogHost: AudioDeviceDisconnectDialog
) : DialogMenu.DialogItemSelectListener {
    override fun onItemSelect(position: Int, dialog: CommonDialog) {
        dialog.dismiss()
        if (position == 0) {
            LiveEventBus.get<Any>(liveEventKey).post(dialogHost.device)
            dialogHost.dismiss()
        }
    }
}
