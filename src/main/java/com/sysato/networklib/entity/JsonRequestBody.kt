/*
 * OkHttp body holding a JSON string, encoded to UTF-8 bytes once and sent with a JSON content
 * type.
 */
package com.sysato.networklib.entity

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class JsonRequestBody(
    val content: String
) : RequestBody() {
    companion object {
        private val mediaType = "application/json;charset=UTF-8".toMediaType()
        private val gson = Gson()

        @JvmStatic
        fun create(map: Map<*, *>): JsonRequestBody {
            // An empty map gives an empty body of length 0, not "{}".
            return if (map.isNotEmpty()) {
                JsonRequestBody(gson.toJson(map))
            } else {
                JsonRequestBody("")
            }
        }
    }

    /**
     * Encoding once lets contentLength and writeTo always agree, even if the body is written more
     * than once.
     */
    private val bytes = content.toByteArray(Charsets.UTF_8)

    override fun contentType() = mediaType

    /**
     * Counts bytes, not characters: "é" adds 2.
     */
    override fun contentLength() = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }


}
