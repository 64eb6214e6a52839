package unnamed

/**
 * 刷新消息事件
 */
data class MessageRefreshEvent(
    /**
     * 刷新标记
     */
    val refreshAction: String? = null
)
