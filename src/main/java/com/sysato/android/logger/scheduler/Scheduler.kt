/*
 * Contract for storing typed log entries, then flushing or deleting them.
 */
package com.sysato.android.logger.scheduler

interface Scheduler {

    var env: String

    fun put(logType: String, content: String)

    fun deleteAll()

    fun flushAll()

    fun flush(logType: String)
}
