/*
 * Turns the data part of a "flutter" URL command into a FlutterUrlCommand. The reserved query keys
 * _rc and _if are pulled out as the request code and intent flags. The enum's single INSTANCE is
 * the parser registered by FlutterBridge.
 */
package com.sysato.taurus.intl.flutter.router.parser

import android.net.Uri
import com.sysato.urlcommand.command.UrlCommand
import com.sysato.urlcommand.parser.UrlCommandParser
import unnamed.FlutterUrlCommand

enum class FlutterRouterCommandParser : UrlCommandParser {

    INSTANCE;

    override fun parse(data: String): UrlCommand {

        // A dummy host is prepended so Uri splits the data into path and query. For example,
        // "home/page?id=3&_rc=100" yields path "home/page" once the leading slash is stripped,
        // parameters {id="3"} and requestCode 100.
        val uri = Uri.parse("http://tempuri.org/$data")
        var path = uri.path
        if (path != null && path.startsWith("/")) {
            path = path.substring(1)
        }

        var requestCode = 0
        var intentFlags = 0

        // A linked map keeps parameters in query order.
        val parameters = linkedMapOf<String, Any?>()

        val names = uri.queryParameterNames
        if (names != null) {
            for (key in names) {
                // Uri returns the first decoded value when a key repeats.
                val value = uri.getQueryParameter(key)

                when (key) {
                    K_REQUEST_CODE -> {
                        try {
                            // A missing or non-numeric value is caught, printed, and leaves the
                            // code at 0.
                            requestCode = Integer.parseInt(value!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    K_INTENT_FLAGS -> {
                        try {
                            // The same fallback applies here: a bad value leaves the flags at 0.
                            intentFlags = Integer.parseInt(value!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    else -> parameters[key] = value
                }
            }
        }

        return FlutterUrlCommand(path!!, parameters, requestCode, intentFlags)
    }

    companion object {
        const val ACTION = "flutter"

        const val K_REQUEST_CODE = "_rc"
        const val K_INTENT_FLAGS = "_if"
    }
}
