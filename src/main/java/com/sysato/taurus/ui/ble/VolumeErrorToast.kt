/*
 * Shows the get_volume_fail toast, discarding both the error code and the message arguments.
 */
package com.sysato.taurus.ui.ble

import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils

internal object VolumeErrorToast : (String?, String?) -> Unit {
    override fun invoke(errorCode: String?, errorMsg: String?) { ToastUtils.showToast(R.string.get_volume_fail) }
}
