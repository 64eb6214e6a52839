/*
 * Mutable serializable message record with an avatar, content with jump targets, a send time, an
 * optional coach and extra collection and content ids.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class MessageInfo : Serializable {
    var id: String? = null
    var avatar: String? = null
    var avatarJump: String? = null
    var contentImage: String? = null
    var contentJump: String? = null
    var contentItems: List<MsgItem>? = null
    var sendTime: Long = 0
    /**
     * A non-null value alone makes isCoach true.
     */
    var coach: Coach? = null
    var displaySendTime: String? = null
    var businessType: String? = null
    var ext: MessageInfoExt? = null

    //判断是否是教练消息
    val isCoach: Boolean
        get() = coach != null

    /**
     * Each id and name may be null independently.
     */
    class MessageInfoExt : Serializable {
        var collectionId: Int? = null
        var collectionName: String? = null
        var contentId: Int? = null
        var contentName: String? = null
    }
}

/*
 * Extension properties classify a MessageInfo by comparing its businessType case-insensitively
 * with one fixed string each; isAsyncPk matches "exitRoomNotice".
 */
val MessageInfo.isCollection get() = businessType.equals("collectionNewContentOnline", true)

val MessageInfo.isSlimReset get() = businessType.equals("slimReset", true)

val MessageInfo.isChangeMySlim get() = businessType.equals("changeMySlim", true)

val MessageInfo.isMemberGroupManager get() = businessType.equals("memberGroupManage", true)

val MessageInfo.isSystemNotification get() = businessType.equals("systemNotification", true)

val MessageInfo.isAsyncPk get() = businessType.equals("exitRoomNotice", true)

val MessageInfo.isWeeklyReport get() = businessType.equals("weeklyReport", true)
