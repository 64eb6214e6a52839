/*
 * Default flush settings: batches of 100, a 32 MB cache cap, a 15-second interval and the
 * network-based strategy.
 */
package unnamed

import android.content.Context

internal open class DefaultFlushConfig(context: Context) : FlushConfig {

    override val flushBulkSize = 100 // 默认每次 flush 的条数
    override val maxCacheSize = 32 * 1024 * 1024L // 32 MB
    override val flushInterval = 30 * 500L // 默认 15 秒的时间间隔
    override val flushStrategy: FlushStrategy = LogFlushStrategy(context.applicationContext) // 默认的 Flush 策略
}
