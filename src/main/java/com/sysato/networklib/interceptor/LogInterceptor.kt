/*
 * Logs each HTTP request and its response through a shared logger that routes to LogUtils by
 * priority. It also reports when printing the request, or handling the response after the call
 * returns, takes more than 50 ms. When loggable is false, requests pass through untouched. For a
 * response it buffers the full body and inflates a gzip copy. It then prints the text, a
 * binary-body notice or a length notice, leaving the original body readable downstream.
 */
package com.sysato.networklib.interceptor

import android.os.SystemClock
import android.util.Log
import com.sysato.utils.LogRouter
import com.sysato.utils.LogUtils
import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.GzipSource
import unnamed.ApiErrorMessages
import unnamed.JsonLogPrinter
import unnamed.LogBuilder
import unnamed.Logger

class LogInterceptor(private val loggable: Boolean,prettyJson: Boolean) : Interceptor {

    /**
     * Built once per instance and passed to every JsonLogPrinter call.
     */
    private val logConfig = LogBuilder()
        .loggable(loggable)
        .setContentLevel(HttpLoggingInterceptor.Level.BASIC)
        .logLevel(Log.DEBUG)
        .logger(logger)
        .prettyJsonPrinting(prettyJson);

    companion object {
        /**
         * Shared by all instances. Priorities outside the five standard levels fall back to debug.
         */
        private val logger = object : Logger {
            override fun log(priority: Int, tag: String?, message: String?) {
                when (priority) {
                    Log.VERBOSE -> {
                        LogUtils.v(tag, message)
                    }

                    Log.DEBUG -> {
                        LogUtils.d(tag, message)
                    }

                    Log.INFO -> {
                        LogUtils.i(tag, message)
                    }

                    Log.WARN -> {
                        LogUtils.w(tag, message)
                    }

                    Log.ERROR -> {
                        LogUtils.e(tag, message)
                    }

                    else -> {
                        LogUtils.d(tag, message)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        if (!loggable) {
            return chain.proceed(request)
        }
        // Measures only the time to print the request; the network call itself is excluded.
        var startNs = SystemClock.elapsedRealtime()
        JsonLogPrinter.printJsonRequest(logConfig, request)
        var costTime = SystemClock.elapsedRealtime() - startNs
        if (costTime > 50) {
            LogRouter.log("LogInterceptor", "request costTooMuch: $costTime ${request.url}")
        }
        try {
            // Zero means proceed has not returned, so if the call throws, the finally block skips
            // timing. After proceed this holds the start timestamp for the response-logging step.
            costTime = 0L
            val response = chain.proceed(request)
            costTime = SystemClock.elapsedRealtime()

            val responseCode = response.code
            val responseBody = response.body!!
            val headers = response.headers
            val contentLength = responseBody.contentLength()
            val url = request.url.toString()
            val source = responseBody.source()
            // Reads the whole body into the source's own buffer. The body is later streamed from
            // that buffer, so logging works on clones and leaves it unconsumed.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            val gzipped = "gzip".equals(headers["Content-Encoding"], ignoreCase = true)
            if (gzipped) {
                // Inflates a clone into a new buffer used only for logging; the response keeps its
                // compressed bytes.
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }
            val contentType = responseBody.contentType()
            // Takes the charset from Content-Type and defaults to UTF-8 when there is no type or
            // it names no charset.
            val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            if (!isProbablyUtf8(buffer)) {
                JsonLogPrinter.printJsonResponse(
                    logConfig, url, responseCode, "<-- " +
                            "END HTTP (binary " + buffer.size + "-byte body omitted)"
                )
                return response
            }
            // A length of -1 (unknown, as with chunked bodies) is not zero, so such bodies are
            // printed too.
            if (contentLength != 0L) {
                JsonLogPrinter.printJsonResponse(logConfig, url, responseCode, buffer.clone().readString(charset))
            } else {
                var contentLengthStr = "unknown-length"
                if (contentLength != -1L) {
                    contentLengthStr = "$contentLength-byte"
                }
                JsonLogPrinter.printJsonResponse(
                    logConfig,
                    url,
                    responseCode,
                    "<-- END HTTP (contentLength: $contentLengthStr)"
                )
            }

            return response
        } catch (e: IOException) {
            // Network failures are logged with the library's unknown error code and rethrown
            // unchanged.
            JsonLogPrinter.printJsonResponse(
                logConfig,
                request.url.toString(),
                ApiErrorMessages.unknownErrorCode,
                e.toString()
            )
            throw e;
        } finally {
            if (costTime != 0L) {
                costTime = SystemClock.elapsedRealtime() - costTime
                if (costTime > 50) {
                    LogRouter.log("LogInterceptor", "response costTooMuch: $costTime ${request.url}")
                }
            }
        }
    }

    /**
     * Heuristic that decodes at most 16 code points from the first 64 bytes and treats any ISO
     * control character other than whitespace as binary. Example: a leading 0x00 byte decodes to
     * code point 0 and returns false, while '\n' or '\t' pass. A prefix that ends inside a
     * multi-byte sequence raises EOFException, which is also treated as binary.
     */
    private fun isProbablyUtf8(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }
}
