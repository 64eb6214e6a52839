/*
 * Holds one workout item's serializable data: status, images, coach, category and intensity
 * fields, each nullable or zero by default so partially filled data still builds. Nested Category
 * entries feed the kickboxing check. The intensity number feeds a display label, and that label
 * comes from FormatUtils.
 */
package com.sysato.taurus.entity

import java.io.Serializable

import unnamed.FormatUtils

data class WorkoutContent(
        val contentType: String? = null,
        val status: String? = null,
        val calendarId: Long = 0,
        val isExperienceContent: Boolean? = null,
        val period: Long = 0,
        val imageUrl: String? = null,
        val challengeBgImage: String? = null,
        val previewBgImage: String? = null,
        val tags: List<String>? = null,
        val skin: String? = null,
        val ai: Boolean? = null,
        val aiRank: Boolean? = null,
        val coachName: String? = null,
        val coachShortName: String? = null,
        val coachCoverImageUrl: String? = null,
        val whiteBackgroundAvatar: String? = null,
        val categories: List<Category>? = null,
        val isFavorite: Boolean? = null,
        val customizationMovementImages: List<String>? = null,
        val subject: NewCourseDetailInfo.Subject? = null,
        val intensity: Int = 0
) : Serializable {

    data class Category(
            val code: String? = null,
            val id: Long = 0,
            val name: String? = null
    ) : Serializable

    fun isMeBoxing(): Boolean {
        // A null or empty category list yields false; a match needs the code exactly "KICKBOXING",
        // compared case-sensitively.
        return categories?.firstOrNull {
            it.code == "KICKBOXING"
        } != null
    }

    fun getIntensityName(): String {
        // The default intensity of 0 is passed through unchanged, so the label for missing data is
        // whatever getSegmentLevel returns for 0.
        return FormatUtils.getSegmentLevel(intensity)
    }

}
