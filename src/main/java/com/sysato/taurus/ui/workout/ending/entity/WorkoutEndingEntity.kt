/*
 * Builds the shared state for a workout ending card. It exposes the result's grade and record,
 * sums up the badges as a medal, and sends both clickable areas to the result-details screen.
 */
package com.sysato.taurus.ui.workout.ending.entity

import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus.ui.workout.result.WorkoutResultDetailsActivity
import com.sysato.taurus_base.base.AppManager
import unnamed.BindingCommand

open class WorkoutEndingEntity(val workoutResult: WorkoutResult, val isFromPlayController: Boolean) {

    val workoutGrade = workoutResult.workoutGrade
    val workoutRecord = workoutResult.workoutRecord
    var medal: EndingClassMedal? = null

    val onViewDetailClickBindCommand: BindingCommand<Any> = BindingCommand { goWorkResult() }
    val onCardClickBindCommand: BindingCommand<Any> = BindingCommand { goWorkResult() }

    init {
        // The medal stays null unless badges exist and are not empty. With three badges, it takes
        // the first badge's image and size 3.
        val badges = workoutResult.badges?.takeIf { it.isNotEmpty() }
        badges?.let {
            medal = EndingClassMedal().apply {
                url = it[0].displayImageUrl
                size = it.size
            }
        }
    }

    private fun goWorkResult() {
        // Without a current activity, the click does nothing.
        val ac = AppManager.getAppManager().currentActivity() ?: return
        WorkoutResultDetailsActivity.start(ac, workoutResult, isFromPlayController)
    }
}
