/*
 * Holds logging settings for HTTP traffic: tags, level, OkHttp body detail, extra headers, output
 * sink and JSON formatting. Each setter-style method changes one field and returns the same
 * instance, so calls can be chained before the settings are read.
 */
package unnamed

import android.util.Log
import okhttp3.Headers
import okhttp3.logging.HttpLoggingInterceptor.Level

class LogBuilder {
    var tag = "LogBuilder"
    var isDebug = false
    var logLevel = Log.DEBUG
    var requestTag = "Example-Request"
    var responseTag = "Example-Response"
    var contentLevel: Level = Level.BASIC
    var builder: Headers.Builder? = Headers.Builder()
    var logger: Logger? = null
    var prettyJsonPrinting = true

    /**
     * Builds a fresh Headers from the builder on every read; this throws if builder has been set
     * to null.
     */
    val headers: Headers
        get() = builder!!.build()

    fun getTag(isRequest: Boolean): String {
        return if (isRequest) requestTag else responseTag
    }

    fun addHeader(name: String, value: String): LogBuilder {
        // Uses set semantics, so a second value for the same name replaces the first rather than
        // adding to it.
        builder!![name] = value
        return this
    }

    fun setContentLevel(level: Level): LogBuilder {
        this.contentLevel = level
        return this
    }

    fun tag(tag: String): LogBuilder {
        this.tag = tag
        return this
    }

    fun request(tag: String): LogBuilder {
        requestTag = tag
        return this
    }

    fun response(tag: String): LogBuilder {
        responseTag = tag
        return this
    }

    fun loggable(debug: Boolean): LogBuilder {
        this.isDebug = debug
        return this
    }

    fun logLevel(logLevel: Int): LogBuilder {
        this.logLevel = logLevel
        return this
    }

    fun logger(logger: Logger?): LogBuilder {
        this.logger = logger
        return this
    }

    fun prettyJsonPrinting(prettyJsonPrinting: Boolean): LogBuilder {
        this.prettyJsonPrinting = prettyJsonPrinting
        return this
    }
}
