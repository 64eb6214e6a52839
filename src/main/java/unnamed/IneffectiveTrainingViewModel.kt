/*
 * Sends ineffective-training feedback for a record and, on success, shows a toast and posts
 * CourseFeedbackDialog.DismissEvent on EventBus so the dialog can close.
 */
package unnamed

import android.app.Application
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.ui.course.dialog.CourseFeedbackDialog
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils

class IneffectiveTrainingViewModel(application: Application) : BaseViewModel(application){

    var trainingRecordId: String? = null
    val dismissEvent = SingleLiveEvent<Boolean>()

    fun submitFeedback(trainingRecordId: String?, faultCate: String?, otherCauseReason: String?){
        // A non-null otherCauseReason is sent as a one-element list; null is passed through as
        // null.
        TaurusRepository.getInstance().appraiseIneffectiveTraining(trainingRecordId, faultCate, otherCauseReason?.let { mutableListOf<String>(it) }, FeedbackCallback(this))
    }

    /**
     * Takes the view model so LoginAwareSubscriber can tie the request to it; errors get the base
     * class handling.
     */
    class FeedbackCallback(viewModel: BaseViewModel?): LoginAwareSubscriber<Void>(viewModel){
        override fun onSuccess(result: Void?) {
            super.onSuccess(result)
            ToastUtils.showToast(R.string.course_feedback_join_calendar_tip)
            EventBus.getDefault().post(CourseFeedbackDialog.DismissEvent())
        }
    }
}
