/*
 * Serializable workout heart-rate summary: an average, zero by default, plus an optional chart.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class WorkoutHeartRate(
    val avgHeartRate: Int = 0,
    val heartRateChart: HeartRateChart? = null
) : Serializable
