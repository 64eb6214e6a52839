/*
 * Holds one feed post as a Serializable model and derives display values from it: count labels,
 * like and follow actions, icons, visibility and the clickable spans of its text. Type, role and
 * follow status are plain strings compared against the instance string constants declared below.
 * The nested entity, media and item records feed those derivations. Content text is rendered by
 * appending items to a caller's builder, which returns index ranges for the linked parts.
 */
package com.sysato.taurus_common.datasource.entity

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.content.ContextCompat

import com.sysato.taurus_common.R
import com.sysato.utils.AppContextHolder

import java.io.Serializable

import unnamed.ListUtils

/** 动态信息 */
class DynamicInfo : Serializable {

    /** 内容id */
    var id: Long = 0L

    /**
     * 类型:
     * IMAGE（图片）;
     * COURSE（课程&挑战）;
     * LIVE_SERIES（直播课）;
     */
    var type: String? = null

    /** 动态时间 */
    var displayTime: String? = null

    var accountId: Long = 0L

    /** 动态用户名 */
    var username: String? = null

    /** 内容热度 */
    var heat: Long = 0L

    /** 是否喜欢(true 有) */
    var isLike: Boolean = false

    /** 动态用户头像Url */
    var avatarUrl: String? = null

    /** 关注状态 */
    var followStatus: String? = null

    /** 评论数量 */
    var comments: Long = 0L

    /** 喜欢数量 */
    var likes: Long = 0L

    /** 内容关联的课程、主题 */
    var entityInfo: EntityInfo? = null

    /** 最近的评论 */
    var commentList: List<CommentInfo>? = null

    /** 多媒体信息 */
    var medias: List<Media>? = null

    /** 当前作者的角色 */
    var roles: List<String>? = null

    /** 动态内容片段 */
    var items: List<Item>? = null

    /**
     * The course, challenge or live class tied to the post; entityType decides the results of
     * courseType, isSeriesLiveCourse and getContentId.
     */
    data class EntityInfo(
        var entityId: Long = 0,
        var name: String? = null,
        var entityType: String? = null
    ) : Serializable

    /**
     * high and width are nullable sizes of the media; type is compared with IMAGE in getImageUrl.
     */
    data class Media(
        var url: String? = null,
        var type: String? = null,
        var high: Long? = null,
        var width: Long? = null
    ) : Serializable

    /**
     * One segment of post text; a non-empty jumpUrl makes it a clickable range in
     * handleDynamicContent.
     */
    data class Item(
        var jumpUrl: String? = null,
        var text: String? = null,
        var type: String? = null
    ) : Serializable

    /**是否是教练*/
    fun isCoachRole(): Boolean {
        if (ListUtils.isEmpty(roles)) {
            return false
        }
        // Returns true as soon as any role equals COACH, otherwise false.
        roles!!.forEach {
            if (it == "COACH") {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first role, or null when roles is null or empty.
     */
    fun getPublishRole(): String? {
        roles?.forEach {
            return it
        }
        return null
    }


    /** 非粉丝及未关注 */
    val followStatusNoFollow = "NON_FOLLOW"

    /** 已关注 */
    val followStatusFollowed = "FOLLOWED"

    /** 相互关注 */
    val followStatusMutualFollow = "MUTUAL_FOLLOW"

    /** 粉丝 */
    val followStatusFans = "FANS"

    /**是否关注 */
    fun isFoucs(): Boolean = followStatusFollowed == followStatus || followStatusMutualFollow == followStatus

    /** 图片 */
    val image = "IMAGE"

    /** 课程 挑战*/
    val course = "COURSE"

    /** 直播课 */
    val liveSeries = "LIVE_SERIES"

    /** 挑战 */
    val challenge = "CHALLENGE"

    /**
     * 生成动态中可以点击的内容
     */
    fun handleDynamicContent(mSpannableStringBuilder: SpannableStringBuilder): List<DynamicJumpRouteData> {
        // startIndex begins at 0 rather than at the builder's current length, so the ranges match
        // the appended text when the builder is passed in empty.
        var startIndex = 0
        var endIndex: Int
        val list = ArrayList<DynamicJumpRouteData>()
        items?.forEach {
            // Items without text are skipped and leave startIndex unchanged, even if they carry a
            // jumpUrl.
            val text = it.text ?: return@forEach
            mSpannableStringBuilder.append(text)
            endIndex = mSpannableStringBuilder.length
            if (!it.jumpUrl.isNullOrEmpty()) {
                // Ranges are end-exclusive: with items "Hi " (no link) then "#Run" (linked), the
                // second item gives (3, 7).
                list.add(DynamicJumpRouteData(startIndex, endIndex, it.jumpUrl))
            }
            startIndex = mSpannableStringBuilder.length
        }
        return list
    }

    /**
     * Marks the characters from startIndex up to endIndex (exclusive) that link to jumpUrl.
     */
    data class DynamicJumpRouteData(val startIndex: Int = 0, val endIndex: Int = 0, val jumpUrl: String? = null) : Serializable

    /**获取图片的连接*/
    fun getImageUrl(): String? {
        // Picks the first media typed IMAGE with a non-empty url; media of other types are
        // ignored.
        medias?.forEach {
            if (it.type == image && !it.url.isNullOrEmpty()) {
                return it.url
            }
        }
        return null
    }

    /** 图片类型相关课程隐藏课程布局  */
    fun getCourseContentVisible(): Int {
        return if (entityInfo == null) View.GONE else View.VISIBLE
    }

    /**
     * 课程类型  (课程  挑战)
     */
    fun courseType(
        courseCallback: ((EntityInfo) -> Unit)? = null,
        liveSeriesCallback: ((EntityInfo) -> Unit)? = null
    ) {
        entityInfo?.apply {
            // Only LIVE_SERIES reaches liveSeriesCallback; COURSE, CHALLENGE and any other or null
            // entityType go to courseCallback, and nothing runs when entityInfo is null.
            when (this.entityType) {
                course -> {
                    courseCallback?.invoke(this)
                }
                challenge -> {
                    courseCallback?.invoke(this)
                }
                liveSeries -> {
                    liveSeriesCallback?.invoke(this)
                }
                else -> {
                    courseCallback?.invoke(this)
                }
            }
        }
    }

    /**
     * Gives the action that toggles the current like state.
     */
    fun likeEvent() = if (isLike) "CANCEL" else "LIKE"

    /**
     * True only for an entity typed LIVE_SERIES; false when entityInfo is null.
     */
    fun isSeriesLiveCourse(): Boolean = entityInfo?.let {
        when (it.entityType) {
            course -> {
                false
            }
            challenge -> {
                false
            }
            liveSeries -> {
                true
            }
            else -> {
                false
            }
        }
    } ?: false

    /**
     * 内容id
     */
    fun getContentId() = entityInfo?.let {
        // Every type but LIVE_SERIES yields the entity id as text, e.g. entityId 42 gives "42";
        // LIVE_SERIES and a missing entityInfo give null.
        when (it.entityType) {
            course -> {
                it.entityId.toString()
            }
            challenge -> {
                it.entityId.toString()
            }
            liveSeries -> {
                null
            }
            else -> {
                it.entityId.toString()
            }
        }
    }

    /**
     * FOLLOW when the user is not following (NON_FOLLOW or FANS); FOLLOWED, MUTUAL_FOLLOW and a
     * null status all give CANCEL.
     */
    fun getFollowEvent() = if (followStatusNoFollow == followStatus || followStatusFans == followStatus) "FOLLOW" else "CANCEL"

    /** 获取喜欢的数量 */
    fun getLikeCount(): String {
        return when {
            // Counts above 9999 collapse to "1w+", so 10000 shows "1w+" and 9999 shows "9999";
            // zero or negative shows the fixed label.
            likes > 9999 -> {
                "1w+"
            }
            likes <= 0 -> {
                "赞"
            }
            else -> {
                likes.toString()
            }
        }
    }

    /** 获取评论的数量 */
    fun getCommentsCount(): String {
        return when {
            // Zero is tested first and reads a string resource through the app context; a negative
            // count falls to the numeric branch and shows as is.
            comments == 0L -> {
                AppContextHolder.getContext().getString(R.string.comment)
            }
            comments > 9999 -> {
                "1w+"
            }
            else -> {
                comments.toString()
            }
        }
    }

    /** 根据对应喜欢的状态获取喜欢的图片 */
    fun getLikeRes(): Drawable? {
        // Chooses the selected icon when liked, otherwise the default icon.
        return ContextCompat.getDrawable(AppContextHolder.getContext(), if (isLike) R.mipmap.icon_like_sel else R.mipmap.icon_like_16_777777)
    }
}
