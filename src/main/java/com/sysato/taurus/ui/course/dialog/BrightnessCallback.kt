/*
 * Reports a failed brightness command with a toast. This happens on an error callback, or on a
 * success callback whose response is null or not marked successful. A successful response shows
 * nothing.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataCallback

class BrightnessCallback : DataCallback {
    override fun onSucc(res: BaseRes?) {
        if (res == null || !res.isSucc) {
            ToastUtils.showToast(R.string.set_brightness_fail)
        }
    }

    override fun onError(code: String?, msg: String?) {
        ToastUtils.showToast(R.string.set_brightness_fail)
    }
}
