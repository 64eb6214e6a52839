/*
 * Holds a workout's summary statistics as immutable values: the highest and lowest scoring
 * sections, an aggregation of movement results, and per-movement details. Every nested class also
 * implements Serializable, so the whole tree can be serialized together.
 */
package com.sysato.taurus.entity

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. A missing section
 * leaves its name null and its score at 0.0, which looks the same as a real score of zero.
 */
data class WorkoutStatistics(
    val highestSectionName: String? = null,
    val highestSectionScore: Double = 0.0,
    val lowestSectionName: String? = null,
    val lowestSectionScore: Double = 0.0,
    val movementAggregation: MovementAggregation? = null,
    val workoutMovements: List<WorkoutMovement>? = null
) : Serializable {

    /**
     * A movement with its set count, total duration and sub-sections.
     */
    data class WorkoutMovement(
        val movementId: Long = 0,
        val movementName: String? = null,
        val movementType: String? = null,
        val setCount: Long = 0,
        val totalDuration: Long = 0,
        val workoutSubSections: List<WorkoutSubSection>? = null
    ) : Serializable

    /**
     * Movements with the longest duration and the most repeats, all movements and the total group count.
     */
    data class MovementAggregation(
        val maxDurationMovement: Movement? = null,
        val maxRepeatsMovement: Movement? = null,
        val movements: List<Movement>? = null,
        val totalGroup: Long = 0
    ) : Serializable

    /**
     * A movement with its result.
     */
    data class Movement(
        val movementId: Long = 0,
        val movementName: String? = null,
        val movementType: String? = null,
        val result: Long = 0
    ) : Serializable
}
