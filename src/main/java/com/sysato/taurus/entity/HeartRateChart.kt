/*
 * Holds a heart-rate chart as serializable data with nullable fields defaulting to null, so
 * partial payloads still construct: an average band, x/y points, a target and axis labels.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class HeartRateChart(
    val average: Average? = null,
    val chartType: String? = null,
    val points: List<Point>? = null,
    val target: HeartTargets? = null,
    val xAxis: String? = null,
    val yAxis: String? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copies reset it
     * to 0.
     */
    var avgHeartRate = 0

    companion object {
        const val STATUS_LOW = "LOW"
        const val STATUS_HIG = "HIG"
        const val STATUS_AVG = "AVG"
    }

    data class Average(
        val cueWord: String? = null,
        val icon: String? = null,
        val max: String? = null,
        val min: String? = null,
        val status: String? = null
    ) : Serializable

    data class Point(
        val x: Int = 0,
        val y: Double = 0.0
    ) : Serializable
}
