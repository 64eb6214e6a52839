/*
 * Handles the reply to a stop-course request on the UI thread and decides whether the course
 * screen closes. The error code time_too_short_to_stop is ignored, so the course keeps running. A
 * not_in_train code reports a play error. Any other failure, and any transport error, shows a
 * toast, skips onboarding when it is active, and finishes.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataCallback

class CourseStopCallback(private val viewModel: CourseViewModel) : DataCallback {
    override fun onSucc(res: BaseRes?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            // A null reply does nothing.
            if (res == null) return@runOnUiThread
            if (!res.isSucc()) {
                if ("not_in_train" == res.errorCode) {
                    viewModel.notifyUserPlayError(true)
                } else if ("time_too_short_to_stop" != res.errorCode) {
                    if (viewModel.mIsOnBoarding) {
                        viewModel.skipOnboardingCourse()
                    }
                    ToastUtils.showToast(res.errorMsg)
                    viewModel.finish()
                }
            } else {
                // On success, only measurement courses finish here. Onboarding is skipped whether
                // or not the screen closes.
                if (viewModel.mIsMeasureCourse) {
                    viewModel.finish()
                }
                if (viewModel.mIsOnBoarding) {
                    viewModel.skipOnboardingCourse()
                }
            }
        }
    }

    override fun onError(errorMsg: String?, errorCode: String?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            ToastUtils.showToast(errorMsg)
            if (viewModel.mIsOnBoarding) {
                viewModel.skipOnboardingCourse()
            }
            viewModel.finish()
        }
    }
}
