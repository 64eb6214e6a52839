/*
 * Measures every OkHttp call and reports one monitoring record per request. intercept fills a
 * fresh RequestMetrics from the request and times chain.proceed. recordResponseContent buffers a
 * copy of the body without consuming it. The finally block then always hands the metrics to
 * trackResponse, which classifies the outcome from the HTTP code, the JSON "status" field or the
 * caught IOException. It sends the result as a string map to LogRouter.monitor. Metrics exist only
 * for one call, so no state is shared between requests.
 */
package com.sysato.networklib.interceptor

import android.os.SystemClock
import android.text.TextUtils
import com.sysato.utils.LogRouter
import unnamed.HttpStatusChecker
import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

internal class ApiMonitorInterceptor : Interceptor {
    /**
     * Per-call record: httpCode stays -1 and the sizes stay 0 until a response replaces them, and
     * trackResponse treats -1 as "no response arrived".
     */
    private class RequestMetrics {
        var host: String? = null
        var apiPath: String? = null
        var requestId: String? = null
        var httpCode: Int = -1
        var httpMessage: String? = null
        var startTimeMs: Long = 0
        var costTimeMs: Long = 0
        var responseContent: String? = null
        var executeException: Exception? = null
        var requestSize: Long = 0
        var responseSize: Long = 0
        var traceParent: String? = null
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val metrics = RequestMetrics()
        val request = chain.request()
        val url = request.url
        metrics.requestSize = getRequestSize(request)
        metrics.requestId = getRequestId(request)
        metrics.host = url.host
        metrics.apiPath = url.encodedPath
        // Wall-clock time is used for the reported start, while the duration uses elapsedRealtime,
        // so changes to the device clock can't skew it.
        metrics.startTimeMs = System.currentTimeMillis()
        metrics.traceParent = getTraceParent(request)
        val requestStart = SystemClock.elapsedRealtime()
        try {
            response = chain.proceed(request)
            metrics.httpCode = response.code
            metrics.httpMessage = response.message
            recordResponseContent(response, metrics)
        } catch (e: IOException) {
            metrics.executeException = e
            throw e
        } finally {
            metrics.costTimeMs = SystemClock.elapsedRealtime() - requestStart
            trackResponse(metrics)
        }
        return response
    }

    private fun getRequestSize(request: Request): Long {
        val url = request.url.toString()
        val requestBody = request.body ?: return url.toByteArray().size.toLong()
        var requestSize: Long = 0
        try {
            requestSize = requestBody.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (requestSize <= 0) {
            requestSize = url.toByteArray().size.toLong()
        }
        return requestSize
    }

    /**
     * Request ID
     */
    private fun getRequestId(request: Request): String {
        return request.header("client-request-id") ?: "none"
    }

    /**
     * traceparent
     * Trace context header, format: version-traceId-spanId-flags
     */
    private fun getTraceParent(request: Request): String {
        return request.header("traceparent") ?: ""
    }

    private fun skipReport(requestPath: String): Boolean {
        return TextUtils.isEmpty(requestPath) || requestPath.endsWith("log/token/get")
                || requestPath.endsWith("log/get-token")
    }

    private fun trackResponse(metrics: RequestMetrics) {
        if (skipReport(metrics.apiPath!!)) {
            return  // Skip token request
        }
        var success: Boolean
        var error: String?
        var errorCode: String?
        if (HttpStatusChecker.isSuccessfulHttpRequest(metrics.httpCode)) {
            // This also covers binary, zero-length or unbufferable bodies, because
            // recordResponseContent leaves responseContent null for them.
            if (TextUtils.isEmpty(metrics.responseContent)) {
                success = false
                errorCode = "empty_response"
                error = null
            } else {
                try {
                    val jsonObject = JSONObject(metrics.responseContent!!)
                    success = "SUCCESS" == jsonObject.optString("status")
                    errorCode = jsonObject.optString("errorCode")
                    error = jsonObject.optString("errorMsg")
                } catch (e: Exception) {
                    e.printStackTrace()
                    success = false
                    error = e.localizedMessage
                    errorCode = "invalid_json"
                }
            }
        } else if (metrics.httpCode >= 0) {
            success = false
            errorCode = "http-" + metrics.httpCode
            error = "http-" + metrics.httpMessage
        } else if (metrics.executeException != null) {
            success = false
            errorCode = "exception"
            error = metrics.executeException!!.localizedMessage
        } else {
            success = false
            errorCode = "unknown_error"
            error = null
        }

        val values: MutableMap<String, String?> = HashMap()
        values["host"] = metrics.host
        values["path"] = metrics.apiPath
        values["uuid"] = metrics.requestId
        values["code"] = metrics.httpCode.toString()
        values["msg"] = metrics.httpMessage
        values["success"] = success.toString()
        // start always exists and shouldn't be < 0
        values["start"] = metrics.startTimeMs.toString()
        // duration always exists and shouldn't be < 0
        values["duration"] = metrics.costTimeMs.toString()
        // size when request
        values["req_size"] = metrics.requestSize.toString()
        // Successful records carry the response size; failed ones carry the raw body and the
        // derived error fields instead.
        if (success) {
            values["res_size"] = metrics.responseSize.toString()
        } else {
            values["raw"] = metrics.responseContent
            values["errorCode"] = errorCode
            values["errorMsg"] = error
        }
        // A traceparent such as 00-abc-def-01 splits into four parts, giving traceId abc and
        // spanId def. The empty default splits into one part and adds nothing.
        val traceParentParts = metrics.traceParent?.split("-")
        if (traceParentParts != null && traceParentParts.size == 4) {
            values["traceId"] = traceParentParts[1]
            values["spanId"] = traceParentParts[2]
        }
        LogRouter.monitor("server_api", values)
    }

    /**
     * Buffers the whole response body and records a copy of it
     * without consuming the body for later parsing
     */
    private fun recordResponseContent(response: Response, metrics: RequestMetrics) {
        val body = response.body ?: return
        try {
            // contentLength() may return -1 when Content-Length header is missing
            // The source.buffer().size() is the actual data size after reading
            val contentLength = body.contentLength()
            if (contentLength > 0) {
                metrics.responseSize = contentLength
            }
            // source have been cached and can be read later again
            val source = body.source()
            // Pulls the entire body into the source's own buffer. The caller later reads that same
            // buffer, so the text below is read from a clone to leave it intact.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // Falls back to the buffered byte count when Content-Length was absent or zero.
            if (metrics.responseSize <= 0) {
                metrics.responseSize = buffer.size
            }
            var charset = StandardCharsets.UTF_8
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
            }
            // Binary bodies are measured but not copied. An unknown length (-1) still passes; only
            // an explicit 0 is excluded.
            if (isPlaintext(buffer) && contentLength != 0L) {
                metrics.responseContent = buffer.clone().readString(
                    charset!!
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true if the start of the buffer looks like human-readable text
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // Inspects at most the first 64 bytes and at most 16 code points of them. An empty
            // buffer counts as text because the loop exits at once.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tab, newline and carriage return pass as whitespace, while other control
                // characters such as NUL mark the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }
}
