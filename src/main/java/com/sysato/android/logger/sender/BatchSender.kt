/*
 * Sends one payload per log type and environment, and classifies errors as retryable or not.
 */
package com.sysato.android.logger.sender

interface BatchSender<Payload, Result, Error> {

    suspend fun batchSend(
        logType: String,
        env: String,
        payload: Payload
    ): Result

    fun isRecoverable(error: Error): Boolean
}
