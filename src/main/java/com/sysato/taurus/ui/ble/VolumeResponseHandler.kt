/*
 * Ignores the BaseRes it receives and always shows the get_volume_fail string as a toast.
 */
package com.sysato.taurus.ui.ble

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils

internal object VolumeResponseHandler : (BaseRes) -> Unit {
    override fun invoke(it: BaseRes) { ToastUtils.showToast(R.string.get_volume_fail) }
}
