/*
 * Prints HTTP traffic for LogInterceptor through the LogBuilder's logger (Logger.DEFAULT when it
 * has none), only when the builder is loggable. A request shows URL and method, plus its headers
 * from Level.HEADERS and its body at Level.BODY; a response shows URL, status code and the given
 * body text, indented when it is JSON and prettyJsonPrinting is on.
 */
package unnamed

import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor.Level
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

object JsonLogPrinter {

    @JvmStatic
    fun printJsonRequest(builder: LogBuilder, request: Request) {
        if (!builder.isDebug) return
        val text = StringBuilder("URL: ").append(request.url).append("\nMethod: @").append(request.method)
        if (builder.contentLevel == Level.HEADERS || builder.contentLevel == Level.BODY) {
            text.append("\nHeaders:\n").append(builder.headers).append(request.headers)
        }
        val body = request.body
        if (builder.contentLevel == Level.BODY && body != null) {
            val buffer = Buffer()
            body.writeTo(buffer)
            text.append("\nBody:\n").append(format(builder, buffer.readUtf8()))
        }
        log(builder, true, text.toString())
    }

    @JvmStatic
    fun printJsonResponse(builder: LogBuilder, url: String, code: Int, body: String) {
        if (!builder.isDebug) return
        log(builder, false, "URL: $url\nStatus Code: $code\nBody:\n${format(builder, body)}")
    }

    private fun format(builder: LogBuilder, body: String): String {
        if (!builder.prettyJsonPrinting) return body
        val trimmed = body.trim()
        return try {
            when {
                trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
                trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
                else -> body
            }
        } catch (e: Exception) {
            body
        }
    }

    private fun log(builder: LogBuilder, isRequest: Boolean, text: String) {
        (builder.logger ?: Logger.DEFAULT).log(builder.logLevel, builder.getTag(isRequest), text)
    }
}
