/*
 * Contract for pushing stored logs of one type and environment, suspending until done.
 */
package com.sysato.android.logger.sender

interface LogFlusher {
    suspend fun flush(
        logType: String,
        env: String
    )
}
