/*
 * Sets modal_name to popover_disconnect_device in the given map, replacing any earlier value.
 */
package com.sysato.taurus.ui.ble

internal object DisconnectPopoverConfirmParams : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) { params["modal_name"] = "popover_disconnect_device" }
}
