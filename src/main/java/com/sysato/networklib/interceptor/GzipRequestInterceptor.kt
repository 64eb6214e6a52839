/*
 * Gzip-compresses request bodies, but only for Retrofit calls whose service method carries the
 * BridgeMethod annotation. intercept reads the method from the request's Invocation tag and sets
 * Content-Encoding. It wraps the body in GzipRequestBody and then immediately writes it into
 * memory through forceContentLength. The proceeding request therefore carries a compressed body
 * whose exact length is known.
 */
package com.sysato.networklib.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import retrofit2.Invocation
import unnamed.BridgeMethod

internal class GzipRequestInterceptor : Interceptor {
    companion object {
        /**
         * Streams the wrapped body through gzip. Its length is reported as -1 because the
         * compressed size is only known after writing.
         */
        class GzipRequestBody(private val body: RequestBody) : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return -1
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // Closing flushes the gzip trailer into sink; without it the compressed stream
                // would be incomplete.
                gzipSink.close()
            }

        }

        /**
         * Replays bytes that are already compressed. writeTo sends a snapshot, so the buffer is
         * not consumed and the body can be written more than once.
         */
        class BufferedRequestBody(private val body: RequestBody, private val buffer: Buffer) : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return buffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(buffer.snapshot())
            }

        }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without a body or with an existing encoding pass through unchanged, so nothing
        // is compressed twice.
        if (request.body == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request)
        }
        val invocation = request.tag(Invocation::class.java)
        // Only requests whose service method carries the annotation are compressed
        val method = invocation?.method()?.getAnnotation(BridgeMethod::class.java)
            ?: return chain.proceed(request)
        var requestBuilder = request.newBuilder()
        requestBuilder = requestBuilder.header("Content-Encoding", "gzip")
        val body = request.body!!
        requestBuilder.method(request.method, forceContentLength(gzip(body)))
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Compression happens here, eagerly and fully in memory, so the request reports a real
     * Content-Length instead of -1.
     */
    private fun forceContentLength(body: RequestBody): RequestBody {
        val buffer = Buffer()
        body.writeTo(buffer)
        return BufferedRequestBody(body, buffer)
    }

    private fun gzip(body: RequestBody): RequestBody {
        return GzipRequestBody(body)
    }
}
