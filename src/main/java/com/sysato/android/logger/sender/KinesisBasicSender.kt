/*
 * Reads up to flushBulkSize stored logs of a type and sends, as one batch, the leading logs that
 * fit under the 512 KiB limit. It then deletes only the logs reported as successful. On a
 * non-recoverable send error, it asks storage to drop that many old logs of the type instead of
 * keeping them.
 */
package com.sysato.android.logger.sender

import com.sysato.android.logger.store.LogStorage
import java.nio.charset.Charset

internal class KinesisBasicSender(
    val logStorage: LogStorage,
    val simpleSender: BatchSender<List<ByteArray>, BatchSendResult, Exception>,
    val flushBulkSize: Int
) : LogFlusher {
    companion object {
        private const val maxKinesisPayloadSize = 512 * 1024L
    }

    override suspend fun flush(logType: String, env: String) {
        val logs = try {
            logStorage.getLogsByType(logType, flushBulkSize)
        } catch (e: Throwable) {
            // A storage read failure is swallowed; logs stays null and flush returns without
            // sending.
            null
        }
        try {
            if (logs.isNullOrEmpty()) return
            var byteSize = 0
            // keep the leading logs whose accumulated size stays below the payload limit
            val logsData = logs.map { it.content.toByteArray(Charset.forName("UTF-8")) }.takeWhile { actualData ->
                byteSize += actualData.size
                // For example, sizes of 300, 200 and 100 KiB give running sums of 300, 500 and 600
                // KiB, so only the first two are kept. A single log of 512 KiB or more gives an
                // empty batch.
                byteSize < maxKinesisPayloadSize
            }
            val response = simpleSender.batchSend(logType, env, logsData)
            // Success indexes point into logsData, which is a prefix of logs, so slicing logs maps
            // them back to ids; logs cut by the size limit stay stored.
            val idList = logs.slice(
                response.successIndexes ?: listOf()
            ).map { it.id }
            logStorage.deleteByIds(idList)
        } catch (e: Exception) {
            e.printStackTrace()
            // delete non-recoverable error logs
            if (!simpleSender.isRecoverable(e) && !logs.isNullOrEmpty()) {
                logStorage.deleteOldLogByType(logType, logs.size)
            }
        }
    }
}
