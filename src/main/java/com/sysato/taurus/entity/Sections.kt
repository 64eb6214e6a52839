/*
 * Holds a section with start, duration, intensity, an optional type tag and nested sub-sections;
 * both classes implement Serializable.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Sections (
    var id: Long = 0,
    var name: String = "",
    var start: Long = 0,
    var duration: Long = 0,
    var intensity: Int = 0,
    var type: String? = null,
    var subSections: List<SubSectionsBean> = emptyList()
)  : Serializable{
    fun isIntro(): Boolean {
        // The constant comes first, so a null type gives false, not an exception.
        return "INTRO" == type
    }

    fun isOutro(): Boolean {
        return "OUTRO" == type
    }

    data class SubSectionsBean(
            var id: Long = 0,
            var name: String = "",
            var start: Long = 0L,
            var duration: Long = 0L,
            var display: Boolean = false,
            var displayName: String = "",
            var hasExplainVideo: Boolean = false
    ):Serializable
}
