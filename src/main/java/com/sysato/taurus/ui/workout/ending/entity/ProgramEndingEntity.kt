/*
 * Base for program ending cards. It keeps the result's workout program, and on a card click it
 * records a tracking event, then opens the program detail for the current activity.
 */
package com.sysato.taurus.ui.workout.ending.entity

import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.log.PageTracker
import unnamed.BindingCommand
import unnamed.RouteNavigator
import unnamed.TrackParams

open class ProgramEndingEntity(val workoutResult: WorkoutResult) {
    val workoutProgram = workoutResult.workoutProgram

    val onCardClickBindCommand: BindingCommand<Any> = BindingCommand {
        // The event is recorded only when a program exists. Navigation still runs and may get a
        // null userProgramId.
        if (workoutProgram != null) {
            PageTracker.track("click_view_program_detail_button") {
                TrackParams.putProgramParams(workoutProgram, it)
            }
        }
        AppManager.getAppManager().currentActivity().let {
            RouteNavigator.openProgramDetail(it, workoutProgram?.userProgramId)
        }
    }
}
