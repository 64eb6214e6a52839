/*
 * Extends CommentInfo with state for nested replies and with helpers that turn the inherited like
 * and coach fields into display text, icons and a like action.
 */
package com.sysato.taurus.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.CommentInfo
import com.sysato.utils.AppContextHolder

class CourseComment : CommentInfo() {

    /**
    二级评论是否展开
     */
    var subjective: Boolean = false

    /**
     * 展示的子评论
     */
    var repliedInfoDTO: CommentInfo? = null

    /**
     * 二级评论列表
     */
    var subReplyList: List<CourseComment>? = null

    fun getLikeCount(): String {
        // Counts above 9999 collapse to a label, so 10000 shows "1w+" while 9999 shows as is.
        return if (likedCount > 9999) "1w+" else likedCount.toString()
    }

    fun getLikeRes(): Drawable? {
        return ContextCompat.getDrawable(AppContextHolder.getContext(), if (isLike) R.mipmap.icon_like_sel else R.mipmap.icon_like_nor)
    }

    fun getCoachTag(): Drawable? {
        return if (isCoach) {
            ContextCompat.getDrawable(AppContextHolder.getContext(), R.mipmap.icon_coach_tag)
        } else {
            null
        }
    }

    fun likeEvent(): String {
        // Returns the opposite of the current state: CANCEL when already liked, otherwise LIKE.
        return if (isLike) "CANCEL" else "LIKE"
    }

}
