/*
 * Drives the start and end network calls of a workout and the steps that follow its end.
 * startWorkout closes the screen when the server fails or returns nothing, and otherwise hands the
 * result to the caller. endWorkout resends through retryExitClassRoom, and the retryCount field is
 * shared across those calls. After a successful end, an effective workout opens the ending screen.
 * An ineffective one ended by exit sets exitRequested, which exitFeedback checks before it fetches
 * labels and shows feedback dialogs.
 */
package com.sysato.taurus.ui.video.travel

import android.app.Application
import android.text.TextUtils
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.EndWorkoutReq
import com.sysato.taurus.entity.EndWorkoutRes
import com.sysato.taurus.entity.EvaluationLabel
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.StartWorkoutReq
import com.sysato.taurus.entity.StartWorkoutRes
import com.sysato.taurus.ui.course.dialog.CourseFeedbackDialog
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.lxj.xpopup.XPopup
import unnamed.LoginAwareSubscriber

class TravelWorkoutViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Counts attempts of the end request and is sent with each one. It starts at 1 and goes back
     * to 1 once the retries are used up, so a later endWorkout call starts from its first attempt.
     */
    private var retryCount = 1
    /**
     * Set only when an ineffective workout ends with the exit type, and exitFeedback returns early
     * until then.
     */
    private var exitRequested = false


    fun startWorkout(courseDetailInfo: NewCourseDetailInfo, successOperation: (StartWorkoutRes) -> Unit) {
        val startClassReq = StartWorkoutReq(courseDetailInfo.contentInfo.contentId)
        startClassReq.setContentRelationship(courseDetailInfo)
        TaurusRepository.getInstance().startWorkout(startClassReq,object : LoginAwareSubscriber<StartWorkoutRes>() {
            override fun onSuccess(res: StartWorkoutRes?) {
                super.onSuccess(res)
                // A null response is handled like an error: the screen closes and successOperation
                // is not called.
                if (res == null) {
                    finish()
                } else {
                    successOperation.invoke(res)
                }
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                finish()
            }
        })
    }

    fun endWorkout(endWorkoutReq: EndWorkoutReq, failedOperation: ()-> Unit) {
        // Each attempt reports its own number, from 1 on the first send up to 4 after three
        // resends.
        endWorkoutReq.reportRetryNum = retryCount
        TaurusRepository.getInstance().endWorkout(endWorkoutReq, object : LoginAwareSubscriber<EndWorkoutRes>(this@TravelWorkoutViewModel) {
            override fun onSuccess(res: EndWorkoutRes?) {
                super.onSuccess(res)
                if (res == null) {
                    retryExitClassRoom(endWorkoutReq, failedOperation)
                } else {
                    showDialog("")
                    // The loading dialog stays up for two seconds before the record id is checked
                    // and the screen is left.
                    CoroutinesUtils.runOnUiThreadDelay(delayTime = 2000L) {
                        dismissDialog()
                        val trainingRecordId = res.workoutRecordId
                        // A response without a record id goes through the same retry path as a
                        // failed call.
                        if (trainingRecordId == null) {
                            retryExitClassRoom(endWorkoutReq, failedOperation)
                        } else {
                            if (endWorkoutReq.effectiveness == EndWorkoutReq.TrainingEffectivenessEnum.EFFECTIVE.name) {
                                jumpToEndingClass(trainingRecordId)
                            } else {
                                if (endWorkoutReq.endType == EndWorkoutReq.EndTypeEnum.EXIT.name) {
                                    exitRequested = true
                                }
                            }
                            // finish runs in both branches; when the workout was effective, the
                            // ending screen has already been started.
                            finish()
                        }
                    }
                }
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                retryExitClassRoom(endWorkoutReq, failedOperation)
            }

            override fun isShowToast(): Boolean {
                return false
            }
        })
    }

    fun exitFeedback(trainingRecordUuid: String?, courseDetailInfo: NewCourseDetailInfo?) {
        if (!exitRequested) {
            return
        }
        // A null or empty record id skips the request, which also keeps the !! below from
        // throwing.
        if (!TextUtils.isEmpty(trainingRecordUuid)) {
            TaurusRepository.getInstance().getIneffectiveTraining(trainingRecordUuid, "NORMAL", object : LoginAwareSubscriber<List<EvaluationLabel>>() {
                override fun onSuccess(labels: List<EvaluationLabel>?) {
                    super.onSuccess(labels)
                    if (labels != null) {
                        // Each label gets its own feedback dialog on whichever activity is on top
                        // at that moment, and a label is skipped when no activity is current.
                        for (label in labels) {
                            val topActivity = AppManager.getAppManager().currentActivity()
                            if (ActivityUtils.isNotNull(topActivity)) {
                                val dialog = CourseFeedbackDialog(topActivity)
                                XPopup.Builder(topActivity).isDestroyOnDismiss(true).asCustom(dialog
                                    .setTrainingRecordId(trainingRecordUuid!!)
                                    .setLabels(label.labels)
                                    .setNewCourseDetailInfo(courseDetailInfo)
                                ).show()
                            }
                        }
                    }
                }
            })

        }

    }

    // Re-sends the end request up to three times before reporting the failure
    private fun retryExitClassRoom(endClassReq: EndWorkoutReq, failedOperation:() -> Unit) {
        // For example, with retryCount at 3 the request is sent a fourth time carrying 4; if that
        // attempt fails too, 4 > 3 and failedOperation runs.
        if (retryCount <= 3) {
            retryCount++
            endWorkout(endClassReq, failedOperation)
        } else {
            retryCount = 1
            failedOperation.invoke()
        }
    }


    private fun jumpToEndingClass(workoutRecordId: String) {
        // Nothing is started when there is no current activity.
        AppManager.getAppManager().currentActivity()?.let {
            WorkoutEndingClassActivity.start(
                it,
                workoutRecordId,
                false) }
    }

    companion object
}
