package unnamed

/**
 * 用于管理绑定设备是否需要通知
 */
data class SportNotifyEvent (
    val closeNotify: Boolean? = null,
    val deviceName: String? = null,
    val deviceSN: String? = null,
    val notifyTime: String? = null,
    val remindDayOfWeek: List<Int>? = null,
    val subscription: String? = null
)
