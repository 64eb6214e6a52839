/*
 * Queues log writes on an IO coroutine scope and flushes stored logs through the LogFlusher, one
 * log type at a time. Every successful put sends a signal on the channel, which is sampled once
 * per flushInterval, so a burst of puts yields at most one flushAll per interval. A cache overflow
 * or a storage failure calls flushAll at once instead.
 */
package com.sysato.android.logger.scheduler

import com.sysato.android.logger.sender.LogFlusher
import com.sysato.android.logger.store.LogStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.FlushConfig

class LogScheduler constructor(
    private val logStorage: LogStorage,
    private val sender: LogFlusher,
    private val logSchedulerConfig: FlushConfig
) : Scheduler {

    companion object

    /**
     * Rendezvous channel: send suspends until the sampling collector receives, and only the latest
     * signal in each interval triggers a flush.
     */
    val channel = Channel<Any>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and its other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        channel.receiveAsFlow()
            .sample(logSchedulerConfig.flushInterval)
            .onEach {
                flushAll()
            }
            .launchIn(scope)
    }

    val mutex = Mutex()

    override var env = "dev"

    override fun put(logType: String, content: String) {
        scope.launch {
            // Flush right away when the cache overflowed or storing failed
            var flushImmediately = false
            try {
                // The size check runs before storing, so the cache can hold more than maxCacheSize
                // until the next put.
                if (logStorage.getCacheSize() > logSchedulerConfig.maxCacheSize) {
                    logStorage.deleteOldLog(100)
                    flushImmediately = true
                }
                logStorage.put(logType, content)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                flushImmediately = true
            }
            if (flushImmediately) {
                flushAll()
            } else {
                channel.send(0)
            }
        }
    }

    override fun deleteAll() {
        scope.launch {
            logStorage.deleteAll()
        }
    }

    override fun flushAll() {
        scope.launch {
            val allType = logStorage.getAllType()
            allType.forEach {
                flush(it)
            }
        }
    }

    override fun flush(logType: String) {
        scope.launch {
            // Serialises sends, so types flushed by concurrent flushAll calls go out one at a
            // time.
            mutex.withLock {
                if (!logSchedulerConfig.flushStrategy.notFlush()) {
                    sender.flush(logType, env)
                }
            }
        }
    }
}
