/*
 * Writes modal_name into the caller's map, overwriting any existing value.
 */
package com.sysato.taurus.ui.ble

internal object DisconnectPopoverParams : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) { params["modal_name"] = "popover_disconnect_device" }
}
