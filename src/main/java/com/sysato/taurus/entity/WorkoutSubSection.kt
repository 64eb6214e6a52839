/*
 * Holds one movement node of a workout and turns its raw numbers into display text. The
 * movementType and targetType strings are compared with the companion constants to decide whether
 * a value shows as a formatted time, a multiplied count or a slash-prefixed target. Several
 * getters read string resources from the context returned by AppContextHolder, so that context
 * must be available before they are called.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.utils.AppContextHolder
import unnamed.TimeUtils
import java.io.Serializable

data class WorkoutSubSection(
    //动作节点id
    val subSectionId: Long = 0L,
    //动作id
    val movementId: Long = 0L,
    //动作名称
    val movementName: String? = null,
    //动作类型
    val movementType: String? = null,
    //运动目标枚举
    val targetType: String? = null,
    //动作重复次数
    val repeats: Long = 0L,
    //动作时间
    val duration: Long = 0L,
    //该动作节点最大心率
    val maxHeartRate: Double = 0.0,
    //动作开始时间
    val startTime: String? = null,
    //动作结束时间
    val endTime: String? = null,
    //动作节点目标值
    val target: Long = 0L,
    //组间休息时间
    val restTime: Long = 0L,
    //子区块内容信息
    val subSectionName: String? = null,
    //子区块内容信息展示
    val subSectionDisplay: Boolean = false,
    //子区块展示内容
    val subSectionDisplayName: String? = null,
    //子区块计时，只适用COUNT类型的动作
    val subSectionDuration: Long = 0L,
    //异常的运动节点,前端使用
    var isNoPractice: Boolean = false
) : Serializable {
    companion object {

        const val MOVEMENT_TYPE_COUNT = "COUNT"

        const val MOVEMENT_TYPE_PACE = "PACE"

        const val MOVEMENT_TYPE_TIME = "TIME"
    }

    val targetString: String
        get() = if (targetType == MOVEMENT_TYPE_TIME) TimeUtils.formatToHourMinForPlay(target) else "\u00d7 $target"

    val restTimeString: String
        get() {
            // Integer division truncates, so a restTime of 1500 gives 1, and any value under 1000
            // gives 0.
            val second = restTime / 1000
            val context = AppContextHolder.getContext()
            return context.getString(R.string.common_break_time_1d, second)
        }

    /**
     * The choice depends on movementType, while targetString depends on targetType, so the two can
     * differ for the same node.
     */
    val effectiveString: String
        get() = if (movementType == MOVEMENT_TYPE_TIME) {
            TimeUtils.formatToHourMinForPlay(duration)
        } else {
            "\u00d7 $repeats"
        }

    /**
     * This makes the same choice as effectiveString but leaves out the multiplication-sign prefix
     * for counts.
     */
    val effectiveSubSectionString: String
        get() = if (movementType == MOVEMENT_TYPE_TIME) {
            TimeUtils.formatToHourMinForPlay(duration)
        } else {
            "$repeats"
        }

    val targetSubSectionString: String
        get() {
            // Starting empty means a null or unmatched targetType returns an empty string.
            var targetString = ""
            if (MOVEMENT_TYPE_PACE == targetType) {
                targetString = "/$target"
            } else if (MOVEMENT_TYPE_TIME == targetType) {
                targetString = "/" + TimeUtils.formatToHourMinForPlay(target)
            } else if (MOVEMENT_TYPE_COUNT == targetType) {
                // COUNT targets show the sub-section timer instead of target.
                targetString = "/" + TimeUtils.formatToHourMinForPlay(subSectionDuration)
            }
            return targetString
        }

    val isCountMovementType: Boolean
        get() = movementType == MOVEMENT_TYPE_COUNT

    val effectiveRepsTip: String
        get() {
            val context = AppContextHolder.getContext()
            // Only more than one repeat picks the plural text, so 0 and 1 both get the singular.
            if (repeats > 1) {
                return context.getString(R.string.workout_result_detail_reps_lowercase)
            }
            return context.getString(R.string.workout_result_detail_rep_lowercase)
        }


}
