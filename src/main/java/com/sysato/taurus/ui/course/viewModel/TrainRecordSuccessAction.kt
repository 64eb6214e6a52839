/*
 * Deferred success handler for a training record request. It forwards the result to the callback.
 * A non-null result is turned into a CoursePlayProgress carrying the record id and measure course
 * type, and reported as a completed training.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.BasicWorkoutRecord
import com.sysato.taurus.entity.CoursePlayProgress

class TrainRecordSuccessAction(
        val callback: TrainRecordCallback,
        private val result: BasicWorkoutRecord?,
        private val doOnError: Boolean,
        private val viewModel: CourseViewModel,
        private val recordId: String?
) : () -> Unit {
    override fun invoke() {
        // runs the callback's inherited onSuccess handling
        TrainRecordCallback.accessOnSuccess(callback, result)
        if (result != null) {
            val progress = CoursePlayProgress().apply {
                this.recordId = this@TrainRecordSuccessAction.recordId
                this.measureType = viewModel.mCourseDetailInfo?.contentInfo?.measureCourseType
            }
            viewModel.notifyCompleteTrain(progress)
        }
        // A null result closes the screen only when doOnError is set; without it, a null result
        // has no further effect here.
        if (doOnError && result == null) {
            viewModel.finish()
        }
    }
}
