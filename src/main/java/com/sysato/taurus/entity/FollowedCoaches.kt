/*
 * Immutable, serializable coach record whose fields are all required and non-null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class FollowedCoaches(
    val id: Long,
    val name: String,
    val avatar: String,
    val duration: Long,
    val liveCourseRepeats: Int
) : Serializable
