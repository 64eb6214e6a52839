/*
 * Receives the training record queried by CourseViewModel.queryRecord and hands the result to
 * TrainRecordSuccessAction or TrainRecordErrorAction on the UI thread. The loading dialog is shown
 * only when the query asked for it.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.taurus.entity.BasicWorkoutRecord
import com.sysato.taurus_base.utils.CoroutinesUtils
import unnamed.LoginAwareSubscriber

class TrainRecordCallback(
        private val viewModel: CourseViewModel,
        private val doOnError: Boolean,
        private val recordId: String?,
        private val showDialog: Boolean
) : LoginAwareSubscriber<BasicWorkoutRecord>(viewModel) {

    override fun onSuccess(result: BasicWorkoutRecord?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope, TrainRecordSuccessAction(this, result, doOnError, viewModel, recordId))
    }

    override fun onError(code: String?, msg: String?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope, TrainRecordErrorAction(this, code, msg, viewModel, doOnError))
    }

    override fun isShowDialog(): Boolean {
        return showDialog
    }

    private fun superOnSuccess(result: BasicWorkoutRecord?) = super.onSuccess(result)

    private fun superOnError(code: String?, msg: String?) = super.onError(code, msg)

    companion object {
        fun accessOnSuccess(callback: TrainRecordCallback, result: BasicWorkoutRecord?) = callback.superOnSuccess(result)

        fun accessOnError(callback: TrainRecordCallback, code: String?, msg: String?) = callback.superOnError(code, msg)
    }
}
