/*
 * Settings a flush reads: gating strategy, interval, batch size, cache limit.
 */
package unnamed

interface FlushConfig {
    val flushStrategy: FlushStrategy
    val flushInterval: Long
    val flushBulkSize: Int
    val maxCacheSize: Long

}
