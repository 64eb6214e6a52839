/*
 * Shows course feedback dialogs once evaluation labels load. Each dialog is attached to whatever
 * activity AppManager reports as current. Each dialog gets the record id, plan and calendar id
 * from the stored CoursePlayProgress, and course detail from the view model. A null list shows
 * nothing, and a list with several entries opens one dialog per entry.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.EvaluationLabel
import com.sysato.taurus.ui.course.dialog.CourseFeedbackDialog
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ActivityUtils
import com.lxj.xpopup.XPopup
import unnamed.LoginAwareSubscriber

class EvaluationLabelCallback(private val playProgress: CoursePlayProgress, private val courseViewModel: CourseViewModel) : LoginAwareSubscriber<List<EvaluationLabel>>() {

    override fun onSuccess(list: List<EvaluationLabel>?) {
        // The inherited subscriber handling runs before any dialog is built.
        super.onSuccess(list)
        list?.forEach {
            AppManager.getAppManager().currentActivity().apply {
                // No dialog is shown for an entry when there is no current activity to host it.
                if (ActivityUtils.isNotNull(this)) {
                    // The popup is destroyed on dismiss instead of being kept for reuse. A missing
                    // cal gives the dialog a null calendar id.
                    XPopup.Builder(this).isDestroyOnDismiss(true)
                            .asCustom(
                                    CourseFeedbackDialog(this)
                                            .setTrainingRecordId(playProgress.recordId)
                                            .setPlayPlan(playProgress.plan)
                                            .setCalendarId(playProgress.cal?.id)
                                            .setLabels(it.labels)
                                            .setNewCourseDetailInfo(courseViewModel.mCourseDetailInfo)
                            )
                            .show()
                }
            }
        }
    }
}
