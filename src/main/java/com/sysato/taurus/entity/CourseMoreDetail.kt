/*
 * Reply of the course "more detail" request: titled text sections shown in the course
 * description sheet.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class CourseMoreDetail(
    val more: List<MoreItem>? = null
) : Serializable {

    data class MoreItem(
        val title: String? = null,
        val content: String? = null
    ) : Serializable
}
