/*
 * Writes two entries into the caller's map: the audio-device popover name and device_type set to
 * other.
 */
package com.sysato.taurus.ui.ble

internal object AudioDevicePopoverParams : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) {
        params["modal_name"] = "popover_connect_audio_device"
        params["device_type"] = "other"
    }
}
