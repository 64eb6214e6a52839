/*
 * Holds a user's all-time workout totals and turns them into display strings for a records screen.
 * The text getters return an empty string when a value is not worth showing, so callers can bind
 * the result directly. The check methods guard the coach and course lists, and
 * getTransCourseRateData uses checkCourseRateData before turning course durations into shares.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.utils.AppContextHolder
import unnamed.FormatUtils
import unnamed.TimeUtils

import java.io.Serializable

/**
 * 用户总计运动统计数据
 */
data class RecordTotalData(
        val totalWorkoutDuration: Long,//总计运动时间
        val totalEffectiveWorkoutDays: Int,//总计运动天数
        val bestContinuedEffectiveWorkoutDays: Int,//最大连续训练天数
        val totalWorkoutRepeats: Int,//总计训练次数
        val totalBurnedCalories: Int,//总计运动消耗的能量
        val highestBurnedCalories: Int,//最高单日运动消耗能量
        val followedCoaches: MutableList<FollowedCoaches>? = null,//合作过的教练信息
        val subjectsDuration: MutableList<SubjectsDuration>? = null,//课程运动时长
        val registerTime: Long? = null//用户注册时间
) : Serializable {


    /**
     * 最高消耗卡路里字段组装
     */
    fun getHighestBurnedCaloriesStr(): String {
        // Zero or negative calories give an empty string instead of a zero label.
        return if (highestBurnedCalories > 0)
            "Highest Day $highestBurnedCalories Cal"
        else
            ""
    }

    /**
     * 训练连续达标天数字段组装
     */
    fun getTrainedDayCount(): String {
        // A streak of one day or less is hidden, while 5 gives "Longest Streak 5 days".
        return if (bestContinuedEffectiveWorkoutDays > 1)
            "Longest Streak $bestContinuedEffectiveWorkoutDays days"
        else
            ""

    }

    /**
     * [卡路里] 以千为单位数字转换
     */
    fun getCalorieUsedTip(): String {
        return FormatUtils.getThousandsFormat(totalBurnedCalories)
    }

    /**
     * [训练天数] 转换
     */
    fun getTotalEffectiveTrainingDays(): String {
        return totalEffectiveWorkoutDays.toString()
    }

    /**
     * [训练次数] 以千为单位数字转换
     */
    fun getTotalTrainingRepeats(): String {
        return FormatUtils.getThousandsFormat(totalWorkoutRepeats)
    }

    fun checkCoachContact(): Boolean {
        return !(followedCoaches == null || followedCoaches.isEmpty())
    }

    fun checkCourseRateData(): Boolean {
        return !(subjectsDuration == null || subjectsDuration.isEmpty())
    }

    /**
     * Returns null when the list is null or empty; otherwise it returns one fraction per course,
     * in list order.
     */
    fun getTransCourseRateData(): MutableList<Float>? {
        if (checkCourseRateData()) {
            val rates = mutableListOf<Float>()
            // The total must be known before any share can be computed, so there are two passes.
            // For example, durations 30 and 10 give a sum of 40, then shares of 0.75 and 0.25.
            var sum = 0L
            subjectsDuration?.apply {
                for (sub in this) {
                    sum += sub.duration
                }
            }
            subjectsDuration?.apply {
                for (sub in this) {
                    val rate = if (sum != 0L) sub.duration.toFloat() / sum else 0f
                    rates.add(rate)
                }
            }
            return rates
        }
        return null
    }

    /**
     * Returns an empty string unless registerTime is set and positive; the date is formatted as
     * "MMM dd, yyyy" in UTC.
     */
    fun getRegisterTimeStr(): String {
        var str = ""
        registerTime?.let {
            if (registerTime > 0)
                str = String.format(AppContextHolder.getContext().getString(R.string.record_register_time_tip), TimeUtils.format(registerTime, "MMM dd, yyyy", "UTC"))
        }
        return str
    }
}
