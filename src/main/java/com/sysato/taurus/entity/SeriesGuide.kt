/*
 * Guide text and popup image for one series, gated by showGuide.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SeriesGuide(
    val seriesId: Long = 0,
    val guideText: String? = null,
    val popupImage: String? = null,
    val showGuide: Boolean = false
) : Serializable
