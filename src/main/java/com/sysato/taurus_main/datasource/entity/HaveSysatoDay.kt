/*
 * Serializable data for the day card: a subtitle, HomeIndex content, a default-display flag and a
 * content-type string that selects the card animation.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class HaveSysatoDay(
        val subtitle: String? = null,
        val content: HomeIndex? = null,
        val defaultDisplay: Boolean = false,
        val sysatoDayContentType: String? = null
): Serializable {

    // sysatoDay动画地址
    fun dayAnimAddress():String? =
            when (sysatoDayContentType) {
                // Only the three companion constants map to a bundled JSON asset; a null or
                // unknown type returns null, so callers must handle no animation.
                MORNING -> "ani/card/sun.json"
                EVENING -> "ani/card/moon.json"
                WORKING_HOURS -> "ani/card/tea.json"
                else -> null
            }

    companion object{
        const val MORNING = "MORNING"
        const val EVENING = "EVENING"
        const val WORKING_HOURS = "WORKING_HOURS"
    }
}
