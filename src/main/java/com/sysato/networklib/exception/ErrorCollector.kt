/*
 * Process-wide fan-out of reported throwables to registered listeners. All methods synchronize on
 * the object, so delivery and registration never interleave, and listeners are called in the order
 * they were added.
 */
package com.sysato.networklib.exception

object ErrorCollector {
    private val listeners: MutableList<ErrorListener> = ArrayList()

    @Synchronized
    fun collect(throwable: Throwable) {
        listeners.forEach {
            // A listener that throws is skipped, so the remaining listeners still receive the
            // error.
            kotlin.runCatching {
                it.onError(throwable)
            }
        }
    }

    @Synchronized
    fun addListener(listener: ErrorListener?) {
        // Null and duplicate registrations are ignored, so each listener is notified at most once
        // per error.
        if (listener == null || listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: ErrorListener?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    interface ErrorListener {
        fun onError(throwable: Throwable)
    }
}
