/*
 * Lists a workout's medals for a binding adapter and offers a command that opens the badge wall
 * from the current activity.
 */
package com.sysato.taurus.ui.workout.result.entity

import androidx.databinding.ObservableArrayList
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutMedal
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_base.base.AppManager
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BindingCommand
import unnamed.RouteNavigator

class MedalListViewModel(val workoutResult: WorkoutResult) {
    val dataList = ObservableArrayList<WorkoutMedal>()

    init {
        // Null badges leave the list empty.
        workoutResult.badges?.forEach { dataList.add(it) }
    }

    val onViewMedalBindCommand = BindingCommand<Any>({
        val activity = AppManager.getAppManager().currentActivity()
        RouteNavigator.openBadgeWall(activity)
    })

    val itemBinding: ItemBinding<WorkoutMedal> = ItemBinding.of<WorkoutMedal>(BR.medal, R.layout.item_workout_medal)
    fun showList(): Boolean {
        // Returns true for five or fewer medals and false from six upward.
        return workoutResult.medalsSize() <= 5
    }
}
