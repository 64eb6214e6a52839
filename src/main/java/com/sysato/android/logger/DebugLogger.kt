/*
 * Gates the library's console output on one process-wide isDebug flag that every IntlSysatoLogger
 * instance shares. Every overload, d included, ends in Log.i at info level.
 */
package com.sysato.android.logger

import android.util.Log

internal object DebugLogger {
    var isDebug = false
        set(isDebug) {
            field = isDebug
        }

    fun d(tag: String?, msg: String?) {
        if (isDebug) {
            i(tag, msg, null)
        }
    }

    fun d(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            i(tag, msg, tr)
        }
    }

    fun i(tag: String?, msg: String?) {
        if (isDebug) {
            i(tag, msg, null)
        }
    }

    fun i(tag: String?, tr: Throwable?) {
        if (isDebug) {
            i(tag, "", tr)
        }
    }

    fun i(tag: String?, msg: String?, tr: Throwable?) {
        if (isDebug) {
            info(tag, msg, tr)
        }
    }

    /**
     * Unlike the other methods, this one ignores isDebug, and it prints and swallows any exception
     * thrown by Log.i.
     */
    fun info(tag: String?, msg: String?, tr: Throwable?) {
        try {
            Log.i(tag, msg, tr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun printStackTrace(ex: Exception?) {
        if (isDebug && ex != null) {
            ex.printStackTrace()
        }
    }
}
