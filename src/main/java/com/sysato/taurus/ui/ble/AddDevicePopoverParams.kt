/*
 * Stores popover_disconnect_device under modal_name in the passed map; other entries stay
 * untouched.
 */
package com.sysato.taurus.ui.ble

internal object AddDevicePopoverParams : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) { params["modal_name"] = "popover_disconnect_device" }
}
