/*
 * Builds an async PK ending card. It splits the room's rank entries into the current user and a
 * rival, then turns the room result string into an icon, crown visibility and a title.
 */
package com.sysato.taurus.ui.workout.ending.entity

import android.annotation.SuppressLint
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.entity.RankInfo
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.utils.AppContextHolder

class AsyncPkEndingEntity(workoutResult: WorkoutResult, fromPlayController: Boolean = false) :
    WorkoutEndingEntity(workoutResult, fromPlayController) {
    
    var selfRankInfo: RankInfo? = null
    var rivalRankInfo: RankInfo? = null

    init {
        val accountId = UserInfoManager.getInstance().personalInfo.accountId
        // Entries are matched on the logged-in account id. Every other entry overwrites
        // rivalRankInfo, so with several rivals the last one is kept.
        workoutResult.roomResult?.rankInfo?.onEach {
            if (accountId == it?.accountId) {
                selfRankInfo = it
            } else {
                rivalRankInfo = it
            }
        }
    }

    fun getStarSize(grade: String): Int {
        // Maps grades to stars: "SS" gives 5, "S" gives 4, "A" gives 3, and anything else,
        // including an empty string, gives 2.
        return when (grade) {
            "SS" -> {
                5
            }
            "S" -> {
                4
            }
            "A" -> {
                3
            }
            else -> {
                2
            }
        }
    }

    fun resultImageRes(): Int {
        // A null or unrecognised result falls through to the win icon.
        return when (workoutResult.roomResult?.result) {
            "DRAW" -> {
                R.mipmap.icon_async_end_draw
            }
            "DEFEATED" -> {
                R.mipmap.icon_async_end_fail
            }
            else -> {
                R.mipmap.icon_async_end_win
            }
        }
    }

    fun selfCronVisible(): Int {
        // Crowns appear only for a clear winner. A draw or a missing result hides both, and
        // INVISIBLE keeps their layout space.
        return if (workoutResult.roomResult?.result == "VICTORY") View.VISIBLE else View.INVISIBLE
    }

    fun rivalCronVisible(): Int {
        return if (workoutResult.roomResult?.result == "DEFEATED") View.VISIBLE else View.INVISIBLE
    }

    @SuppressLint("StringFormatInvalid")
    fun asyncPkTitle() =
        AppContextHolder.getContext().getString(if (rivalRankInfo?.isFollower == true) R.string.workout_result_end_async_title_follow else R.string.workout_result_end_async_title_member)
}
