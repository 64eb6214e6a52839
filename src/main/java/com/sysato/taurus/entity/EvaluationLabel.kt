/*
 * Serializable label set for one evaluation; the group, labels and star level may all be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class EvaluationLabel(
    val labelGroup: String?,
    val labels: List<CourseLabelInfo>?,
    val starLevel: String?
) : Serializable
