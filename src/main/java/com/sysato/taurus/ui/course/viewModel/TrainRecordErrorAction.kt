/*
 * Deferred error handler for a training record request. It forwards the code and message to the
 * callback, then reports a play error to the view model with the stored doOnError flag.
 */
package com.sysato.taurus.ui.course.viewModel

class TrainRecordErrorAction(
        val callback: TrainRecordCallback,
        private val errorCode: String?,
        private val errorMsg: String?,
        private val viewModel: CourseViewModel,
        private val doOnError: Boolean
) : () -> Unit {
    override fun invoke() {
        // runs the callback's inherited onError handling
        TrainRecordCallback.accessOnError(callback, errorCode, errorMsg)
        viewModel.notifyUserPlayError(doOnError)
    }
}
