/*
 * Builds the class label for a finished workout from its record and content, and formats durations
 * through the shared time helper.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutResult
import unnamed.TimeUtils

class WorkoutResultViewModel(val workoutResult: WorkoutResult) {

    val classLabel: String
        get() {
            val workoutRecord = workoutResult.workoutRecord
            val content = workoutResult.workoutContent
            // Experience content takes priority over the record's content type and shows only
            // period and intensity.
            if (workoutResult.isExperienceContent()) {
                return "${TimeUtils.formatCourseTime(content?.period ?: 0L)} · ${content?.getIntensityName()}"
            }
            return when (workoutRecord?.contentType) {
                "CUSTOMIZATION" -> {
                    // Reaching this branch means contentType was non-null, so workoutRecord cannot
                    // be null here.
                    TimeUtils.formatCourseTime(workoutRecord!!.effectiveDuration)
                }
                "CHALLENGE" -> {
                    TimeUtils.formatCourseTime(workoutRecord!!.effectiveDuration)
                }
                "COURSE" -> {
                    "${TimeUtils.formatCourseTime(content?.period ?: 0L)} · ${content?.getIntensityName()} · ${content?.coachShortName}"
                }
                else -> {
                    // Unknown or null content types yield an empty label.
                    return ""
                }
            }
        }
}
