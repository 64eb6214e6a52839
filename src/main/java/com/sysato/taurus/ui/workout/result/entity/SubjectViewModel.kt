/*
 * Exposes a course subject to the workout result screen: button text and an HTML headline chosen
 * by subscription state, plus a click command that navigates to the subject and records the click.
 * Both strings are resolved against the current activity each time they are read.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.text.Spanned
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.CourseSubjectTracker
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.buildHtmlSpanned
import unnamed.BindingCommand
import unnamed.RouteNavigator

class SubjectViewModel(val subject: NewCourseDetailInfo.Subject) {

    val tracker = CourseSubjectTracker(null, 0, subject)

    val viewButtonText: String
        get() {
            val activity = AppManager.getAppManager().currentActivity()
            // A null subscribed flag counts as not subscribed.
            return activity.getString(if (subject.subscribed == true) R.string.view_collection else R.string.subscribe_collection)
        }

    val onViewProgramBindCommand = BindingCommand<Any>({
        RouteNavigator.open(AppManager.getAppManager().currentActivity(), "exampleapp://flutter/collection/detail?subjectId=${subject.id}")
        tracker.trackClick()
    })

    val resultText: Spanned get() {
        val activity = AppManager.getAppManager().currentActivity()
        return buildHtmlSpanned(
            activity,
            if (subject.subscribed == true) R.string.workout_result_collection_title else R.string.workout_result_collection_title_unsubscribed,
            (subject.subjectWorkoutCount ?: 0).toString(),
            (if ((subject.subjectWorkoutCount ?: 0) > 1) "classes" else "class"),
            subject.name ?: ""
        )
    }

}
