/*
 * Reply handler for brightness set requests that is silent on success and shows a failure toast
 * when the reply is null or unsuccessful, or when sending fails.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataCallback

class SetBrightnessCallback : DataCallback {
    override fun onSucc(res: BaseRes?) {
        if (res == null || !res.isSucc()) {
            ToastUtils.showToast(R.string.set_brightness_fail)
        }
    }

    override fun onError(cmd: String?, data: String?) {
        ToastUtils.showToast(R.string.set_brightness_fail)
    }
}
