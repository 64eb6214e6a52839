/*
 * Serializable pair of counts, both defaulting to zero when absent.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class WorkoutContentSummary(
        val workoutCount: Int = 0,
        val count: Int = 0
) : Serializable
