/*
 * Guards a Flutter MethodChannel.Result so that only the first call to reply, replyError or
 * notImplemented is delivered, and later calls return immediately. The flag is set on the calling
 * thread before the delivery is posted to the handler's looper. Any IllegalStateException raised
 * by the wrapped result is swallowed, and the reference is dropped after delivery.
 */
package com.sysato.flutter.plugin.bridge

import android.os.Handler
import io.flutter.plugin.common.MethodChannel

/**
 * Wraps a method channel result so that it is answered at most once, on the handler's thread.
 */
class SafeResult(private var result: MethodChannel.Result?, private val handler: Handler) {

    /**
     * Shared by all three reply methods, so replyError after reply, for example, sends nothing.
     */
    private var replied: Boolean = false

    /**
     * Sends a non-error result to Flutter.
     *
     * @param value result value.
     */
    fun reply(value: Any?) {
        if (replied) return
        replied = true
        handler.post {
            try {
                result?.success(value)
            } catch (e : IllegalStateException) {
                // Ignored.
            } finally {
                // Clearing the reference in finally releases the result even when delivery throws.
                result = null
            }
        }
    }

    /**
     * Sends an error result to Flutter.
     *
     * @param errorCode error code.
     * @param errorMessage error message.
     * @param errorDetails error details.
     */
    fun replyError(errorCode: String, errorMessage: String? = null, errorDetails: Any? = null) {
        if (replied) return
        replied = true
        handler.post {
            try {
                result?.error(errorCode, errorMessage, errorDetails)
            } catch (e : IllegalStateException) {
                // Ignored.
            } finally {
                result = null
            }
        }
    }

    /**
     * Announces to Flutter that the method called by Flutter is not implemented.
     */
    fun notImplemented() {
        if (replied) return
        replied = true
        handler.post {
            try {
                result?.notImplemented()
            } catch (e : IllegalStateException) {
                // Ignored.
            } finally {
                result = null
            }
        }
    }

}
