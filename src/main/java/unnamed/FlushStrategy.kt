package unnamed

/**
 * 数据发送策略
 */
interface FlushStrategy {
    /**
     * 判断是否不进行发送
     */
    fun notFlush(): Boolean
}
