/*
 * Serializable live-session record whose status checks compare liveStatus against the companion
 * constants.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class LiveInfo(
    val liveId: Int = 0,
    val liveBackgroundUrl: String? = null,
    val liveStartTime: Long = 0,
    val liveStatus: String? = null,
    var reserved: Boolean = false,
    var hasPlayback: Boolean = false,
    var playbackContentId: Long = 0,
    var showSection: Boolean = false,
) : Serializable {
    companion object {
        const val ENDED = "ENDED"
        const val LIVING = "LIVING"
        const val WAITING = "WAITING"
    }

    /**
     * Uses only the start time, not liveStatus: a start six minutes from now counts as waiting,
     * four minutes does not.
     */
    fun isWaiting() = liveStartTime > System.currentTimeMillis() + 5 * 60 * 1000

    fun isReservedWaiting() = liveStatus == WAITING && reserved

    /**
     * Since && binds tighter than ||, this is true for a reserved WAITING session or any ENDED
     * one.
     */
    fun isReservedNotEnded() = liveStatus == WAITING && reserved || liveStatus == ENDED

    fun isEnded() = liveStatus == ENDED

    fun isLiving() = liveStatus == LIVING

    fun isWaitingStatus() = liveStatus == WAITING

}
