/*
 * Holds one reservation's state and course details; every field has a default, and courseStartTime
 * defaults to 0 rather than null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MessageSystemReserveInfo(
    val isLiveReserved: Boolean = false, // 是否已经预约
    val msgId:String? = null,
    val courseTitle:String? = null,
    val courseStartTime:Long? = 0,
) : Serializable
