/*
 * Holds one finished workout as a Serializable record, with nested section, chart and range types
 * carried inside it. Display strings are computed on every read from the raw fields: the finish
 * time goes through TimeUtils.format and durations through formatToHourMinSecond. The content-type
 * flags compare contentType against the companion constants.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.utils.AppContextHolder
import com.sysato.taurus.entity.HeartRateChart.Point
import java.io.Serializable
import unnamed.TimeUtils

data class WorkoutRecord(
    val workoutRecordId: Long = 0,
    val contentId: Long = 0,
    val contentType: String? = null,
    val contentName: String? = null,
    val deviceType: String? = null,
    val result: Double = 0.0,
    val unit: String? = null,
    val duration: Long = 0,
    val effectiveDuration: Long = 0,
    val startTime: Long = 0,
    val finishTime: Long = 0,
    val calories: Int = 0,
    val punch: Int = 0,
    val perfectCombo: Int = 0,
    val goodCombo: Int = 0,
    val estimateCalories: Boolean? = null,
    val completed: Boolean? = null,
    val completeness: Double = 0.0,
    val activityProCompletion: Double = 0.0,
    val workoutSections: List<WorkoutSection>? = null,
    val workoutSubSections: List<WorkoutSubSection>? = null,
    val challengeResultChart: ChallengeResultChart? = null,
    val source: String? = null
) : Serializable {
    /**
     * The getter looks up a string resource through AppContextHolder, so a context must be held
     * there before this is read. The formatted finish time is inserted into
     * train_finish_time_format.
     */
    val completedTimeStr: String
        get() = AppContextHolder.getContext().getString(
            R.string.train_finish_time_format,
            TimeUtils.format(finishTime, "hh:mm a, MMM d, yyyy")
        )

    /**
     * Uses the same pattern as completedTimeStr, but without the resource wrapper and so without
     * needing a context.
     */
    val timeStr: String
        get() = TimeUtils.format(finishTime, "hh:mm a, MMM d, yyyy")

    /**
     * A null or unrecognised contentType makes this flag and the two below false.
     */
    val isChallengeClass: Boolean
        get() = CONTENT_TYPE_CHALLENGE == contentType

    val isCourse: Boolean
        get() = CONTENT_TYPE_COURSE == contentType

    val isCustomization: Boolean
        get() = CONTENT_TYPE_CUSTOMIZATION == contentType

    /**
     * Formats effectiveDuration rather than duration.
     */
    val workoutTime: String
        get() = TimeUtils.formatToHourMinSecond(effectiveDuration)

    val punches: String
        get() = punch.toString()

    /**
     * True only for the exact, case-sensitive deviceType "TAURUS"; a null deviceType gives false.
     */
    val isUseMobile: Boolean
        get() = deviceType == "TAURUS"

    companion object {
        const val CONTENT_TYPE_COURSE = "COURSE"
        const val CONTENT_TYPE_CHALLENGE = "CHALLENGE"
        const val CONTENT_TYPE_CUSTOMIZATION = "CUSTOMIZATION"
    }


    data class WorkoutSection(
        val sectionId: Long = 0,
        val sectionName: String? = null,
        val effectiveDuration: Long = 0,
        val score: Double = 0.0,
        val subSections: List<WorkoutSubSection>? = null
    ) : Serializable {
        val effectiveString: String
            get() = TimeUtils.formatToHourMinSecond(effectiveDuration)

        /**
         * The elvis fallback makes a null list count as false, the same as an empty one.
         */
        val isHaveSubSection: Boolean
            get() = subSections?.isNotEmpty() ?: false
    }

    /**
     * Every field is nullable with a null default, so a chart can be built with any subset of its
     * fields.
     */
    data class ChallengeResultChart(
        val chartType: String? = null,
        val xAxis: String? = null,
        val yAxis: String? = null,
        val points: List<Point>? = null,
        val target: Target? = null,
        val average: Average? = null,
    ) : Serializable

    /**
     * Average and Target have the same four fields, with max and min held as strings.
     */
    data class Average(
        val cueWord: String? = null,
        val icon: String? = null,
        val max: String? = null,
        val min: String? = null,
    ) : Serializable

    data class Target(
        val cueWord: String? = null,
        val icon: String? = null,
        val max: String? = null,
        val min: String? = null,
    ) : Serializable
}
