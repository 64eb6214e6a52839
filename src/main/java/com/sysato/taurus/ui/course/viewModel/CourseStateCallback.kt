/*
 * Applies the result of a challenge-state request to CourseViewModel on the UI thread. Both the
 * success and error paths first set mChallengeCompleteEvent to true. Each then either reports a
 * play error, finishes the screen, or shows a toast and finishes, depending on the result and its
 * error code.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataCallback

class CourseStateCallback(private val courseViewModel: CourseViewModel, private val nowState: String?) : DataCallback {
    override fun onSucc(result: BaseRes) {
        CoroutinesUtils.runOnUiThread(courseViewModel.viewModelScope) {
            courseViewModel.mChallengeCompleteEvent.value = true
            result.apply {
                if (isSucc()) {
                    // A successful result finishes the screen only when the state given at
                    // construction was "preparation"; any other state, including null, leaves it
                    // open.
                    if ("preparation" == nowState) {
                        courseViewModel.finish()
                    }
                } else {
                    // This code is reported as a play error, not closed. The transport error path
                    // checks a different code.
                    if ("not_in_train" == errorCode) {
                        courseViewModel.notifyUserPlayError(true)
                    } else {
                        ToastUtils.showToast(errorMsg)
                        courseViewModel.finish()
                    }
                }
            }
        }
    }

    override fun onError(errorMsg: String?, errorCode: String?) {
        CoroutinesUtils.runOnUiThread(courseViewModel.viewModelScope) {
            courseViewModel.mChallengeCompleteEvent.value = true
            // Only "not_in_challenge" keeps the screen open; any other code, including null,
            // toasts errorMsg and finishes.
            when (errorCode) {
                "not_in_challenge" -> courseViewModel.notifyUserPlayError(true)
                else -> {
                    ToastUtils.showToast(errorMsg)
                    courseViewModel.finish()
                }
            }
        }
    }

}
