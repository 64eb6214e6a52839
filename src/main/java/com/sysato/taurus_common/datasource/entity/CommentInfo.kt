/*
 * Carries the data of a single comment: its author, text, times, like and reply counts, state
 * flags and attached images. Every property is mutable and starts as null, zero or false, and the
 * class is open to subclasses. The nested CurrentLevelResources also implements Serializable,
 * because serializing a comment serializes that field too.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 单一评论
 */
open class CommentInfo : Serializable {
    /**
     * 用户id
     */
    var accountId: String? = null

    /**
     * 用户昵称
     */
    var username: String? = null

    /**
     * 用户头像
     */
    var avatarUrl: String? = null

    /**
     * 评论id
     */
    var commentId: String? = null

    /**
     * 评论
     */
    var comment: String? = null

    /**
     * 评论时间
     */
    var commentTime: String? = null

    /**
     * 显示时间
     */
    var displayTime: String? = null

    /**
     * 点赞次数
     */
    var likedCount = 0

    /**
     * 回复数
     */
    var repliedCount = 0

    /**
     * 是否点赞
     */
    var isLike = false

    /**
     * 是否教练评论
     */
    var isCoach = false

    /**
     * 主题
     */
    var topic: String? = null

    /**
     * 是否已删除
     */
    var isDelete = false

    /**
     * 是否已删除
     */
    var deleted = false

    /**
     * 评论内容图片
     */
    var mediaResources: List<MediaInfo>? = null

    /**
     * 当前层级评论图片
     */
    var currentLevelResources: CurrentLevelResources? = null

    /**
     * @return 是否为Topic
     */
    fun isTopic(): Boolean {
        // Only null means no topic, so an empty string still counts as a topic.
        return topic != null
    }

    /**
     * 评论图片
     */
    data class CurrentLevelResources(val numberImg: String? = null) : Serializable
}
