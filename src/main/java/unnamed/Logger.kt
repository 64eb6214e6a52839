/*
 * Gives logging a pluggable output sink; DEFAULT hands messages to OkHttp's platform logger and
 * drops null messages.
 */
package unnamed

import okhttp3.internal.platform.Platform

interface Logger {

    fun log(logLevel: Int, tag: String?, message: String?)

    companion object {
        val DEFAULT: Logger = object : Logger {
            override fun log(logLevel: Int, tag: String?, message: String?) {
                message?.also { Platform.get().log(it, logLevel, null) }
            }
        }
    }
}
