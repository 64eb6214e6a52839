/*
 * Carries the batch positions that succeeded; null means no per-entry outcome was reported.
 */
package com.sysato.android.logger.sender

class BatchSendResult {
    var successIndexes: List<Int>? = null
}
