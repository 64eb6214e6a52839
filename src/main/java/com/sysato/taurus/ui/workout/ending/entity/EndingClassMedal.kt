/*
 * Medal shown on a workout ending card: the first badge's image and how many badges were earned.
 * The count label ("+3") is shown only when there is more than one badge.
 */
package com.sysato.taurus.ui.workout.ending.entity

class EndingClassMedal {
    var url: String? = null
    var size: Int = 0

    fun showSize(): Boolean = size > 1

    fun sizeStr(): String = "+$size"
}
