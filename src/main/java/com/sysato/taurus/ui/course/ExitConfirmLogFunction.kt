/*
 * Builds the parameters for the quit-confirmation popover event: a fixed modal name, the current
 * connection state, then the activity's page parameters.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

internal class ExitConfirmLogFunction(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(params: MutableMap<String, String>) {
        params.put("modal_name", "popover_confirm_quit")
        params.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr)
        // Merged after the two puts, so pageLogParams wins on any key clash.
        params.putAll(activity.pageLogParams())
    }
}
