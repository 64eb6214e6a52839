/*
 * Serializable room-mode outcome whose non-empty rank list marks an async PK result.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class WorkoutRoomResult(
    val result: String? = null, //房间模式训练结果
    val mode: String? = null, // 房间模式
    val rankInfo: List<RankInfo>? = null, //房间排行榜
) : Serializable
