package unnamed

/**
 * 清零消息事件
 */
data class MessageCountEvent(
    /**
     * 清零互动消息数量
     */
    var clearInteractionMsgCount: Boolean = false,

    /**
     * 清零系统通知消息数量
     */
    var clearSystemNotificationCount: Boolean = false
)
