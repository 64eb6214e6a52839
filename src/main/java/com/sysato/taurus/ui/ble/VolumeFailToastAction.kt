/*
 * Takes no input and shows the get_volume_fail string resource as a toast.
 */
package com.sysato.taurus.ui.ble

import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils

internal object VolumeFailToastAction : () -> Unit {
    override fun invoke() { ToastUtils.showToast(R.string.get_volume_fail) }
}
