/*
 * Fills a tracking map for the quit-confirmation popover with the modal name, the device
 * connection state and then the activity's page parameters.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

internal class ConfirmQuitLogFunction(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(params: MutableMap<String, String>) {
        params.put("modal_name", "popover_confirm_quit")
        params.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr)
        // Goes last, so a same-named key from pageLogParams replaces either value set above.
        params.putAll(activity.pageLogParams())
    }
}
