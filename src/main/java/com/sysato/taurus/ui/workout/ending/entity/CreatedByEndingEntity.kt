/*
 * Ending card that adds a "created by" line naming the logged-in user.
 */
package com.sysato.taurus.ui.workout.ending.entity

import android.annotation.SuppressLint
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.utils.AppContextHolder

class CreatedByEndingEntity(workoutResult: WorkoutResult, fromPlayController: Boolean = false) :
    WorkoutEndingEntity(workoutResult, fromPlayController) {
    
    @SuppressLint("StringFormatInvalid")
    fun getCreatedName(): String {
        // With no username, this returns an empty string rather than a formatted line.
        val name = UserInfoManager.getInstance().personalInfo.username ?: return ""
        return AppContextHolder.getContext().getString(R.string.workout_ending_created_by_1s, name)
    }
}
