/*
 * Bundles the figures sent when a workout ends, with nested enums for end types and effectiveness
 * levels.
 */
package com.sysato.taurus.entity

data class EndWorkoutReq(
    val workoutRecordId: String?,
    val calories: Int,
    val duration: Long,
    val effectiveDuration: Long,
    val playDuration: Long,
    val endType: String,
    val clientLocalTime: Long = System.currentTimeMillis(),
    val effectiveness: String,
    var reportRetryNum: Int = 1,
) {
    enum class EndTypeEnum {
        EXIT,
        FINISH
    }

    enum class TrainingEffectivenessEnum {
        INITIAL,
        EFFECTIVE,
        DEFICIENT
    }
}
