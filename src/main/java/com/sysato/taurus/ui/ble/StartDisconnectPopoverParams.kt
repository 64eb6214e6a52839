/*
 * Puts popover_disconnect_device under the caller's modal_name key, leaving every other key
 * unchanged.
 */
package com.sysato.taurus.ui.ble

internal object StartDisconnectPopoverParams : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) { params["modal_name"] = "popover_disconnect_device" }
}
