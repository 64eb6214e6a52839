/*
 * Wraps a workout program with a click command that logs a tracking event carrying the program's
 * parameters, then opens the program detail page for its user program id.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutProgram
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.log.PageTracker
import unnamed.BindingCommand
import unnamed.RouteNavigator
import unnamed.TrackParams

class ProgramViewModel(val workoutProgram: WorkoutProgram) {

    val onViewProgramBindCommand = BindingCommand<Any>({
        val currentActivity = AppManager.getAppManager().currentActivity()
        PageTracker.track("click_view_program_detail_button") { params ->
            TrackParams.putProgramParams(
                workoutProgram,
                params
            )
        }
        // The tracking event is recorded before navigation starts.
        RouteNavigator.openProgramDetail(currentActivity, workoutProgram.userProgramId)
    })
}
