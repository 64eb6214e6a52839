/*
 * Models a course's content details as nested Serializable data classes, with defaults so an empty
 * instance can be built without arguments.
 */
package com.sysato.taurus_login.datasource.entity

import java.io.Serializable

data class ExprienceCourseInfo(
    var contentInfo: ContentInfo = ContentInfo()
) : Serializable {

    /**
     * Coaches is the only nullable list here, defaulting to null; the other lists default to
     * empty, and previewVideoUrl may be null.
     */
    data class ContentInfo(
        var previewVideoUrl: String? = null,
        var contentId: Long = 0L,
        var name: String = "",
        var contentType: String = "",
        var period: Long = 0,
        var overviews: List<String> = listOf(),
        val calories: String = "",
        val effects: List<String> = listOf(),
        val description: String = "",
        val aiMode: String = "",
        val intensity: Int = 0,
        val coaches: List<Coaches>? = null,
        val categories: List<CategoriesBean> = listOf(),
    ) : Serializable

    /**
     * Description has no default, so every Coaches must be given one.
     */
    data class Coaches(
        val id: Long = 0L,
        val accountId: Long = 0L,
        val shortName: String = "",
        val avatar: String = "",
        val description: String,
    ) : Serializable

    data class CategoriesBean(
        val code: String = "",
        val id: Int = 0,
        val name: String = ""
    ) : Serializable

}
