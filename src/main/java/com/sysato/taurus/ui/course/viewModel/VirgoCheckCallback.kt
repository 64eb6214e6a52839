/*
 * Handles the reply to a check request on the UI thread and always dismisses the pending dialog
 * first. A successful reply sets mIsRunVirgoCheck and then runs startVirgoCheck, while an
 * unsuccessful reply only shows a toast. A transport error shows a toast and also finishes the
 * screen.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataCallback

class VirgoCheckCallback(private val viewModel: CourseViewModel) : DataCallback {
    /**
     * Unlike the other callbacks, this reply parameter is non-nullable, so no null check is made.
     */
    override fun onSucc(result: BaseRes) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            viewModel.dismissDialog()
            if (!result.isSucc()) {
                ToastUtils.showToast(result.errorMsg)
            } else {
                // The flag is set before startVirgoCheck runs, so that method already sees it as
                // true.
                viewModel.mIsRunVirgoCheck = true
                viewModel.startVirgoCheck()
            }
        }
    }

    override fun onError(errorMsg: String?, errorCode: String?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            viewModel.dismissDialog()
            ToastUtils.showToast(errorMsg)
            viewModel.finish()
        }
    }
}
