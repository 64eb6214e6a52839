/*
 * Serializable leaderboard entry for one user, with helpers that turn the score and like count
 * into display strings.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.utils.AppContextHolder
import java.io.Serializable

data class RankInfo(//用户信息
    val accountId: String? = null,
    val avatarUrl: String? = null,
    val rank: Int = 0, // 用户排名
    val nickname: String? = null,
    val score: Double = 0.0,
    val grade: String? = null,
    var likeCount: Long = 0L,
    var isLiked: Boolean = false,
    val deleted: Boolean = false,
    val workoutRecordId: Long = 0L,
    val tag: List<Int>? = null,
    val isFollower: Boolean = false
) : Serializable {

    /**
     * Truncates toward zero, so 12.9 shows as 12.
     */
    fun scoreStr(): String = score.toInt().toString()

    /**
     * Uses the plural only when the score is above 1, so 1.0 and 0.5 get the singular while 1.5
     * gets the plural, even though scoreStr shows 1.
     */
    fun scoreUnit(): String =
        AppContextHolder.getContext().getString(if (score > 1) R.string.common_pts_lowercase else R.string.common_pt_lowercase)

    fun likeCountStr(): String = likeCount.toString()
}
