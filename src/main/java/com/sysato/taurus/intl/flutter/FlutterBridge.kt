/*
 * Connects the Flutter side of the app to native navigation. initialization registers the
 * "flutter" URL command parser, adds bridge modules, starts the Flutter loader and then sets up
 * FlutterBoost. When Flutter asks for a native page, the router builds a URL from the page name
 * and arguments and passes it to the caller's routerNative callback along with the raw route data.
 * routerMap is separate shared state that setRouterDefaultArguments fills with per-page default
 * arguments. The log reporter and activity result listeners are handed straight to their own
 * registries.
 */
package com.sysato.taurus.intl.flutter

import android.app.Application
import android.net.Uri
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.flutter.plugin.bridge.BridgePlugin
import com.sysato.taurus.intl.flutter.router.parser.FlutterRouterCommandParser
import com.sysato.urlcommand.CommandParserRegistry
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityResultListener
import io.flutter.FlutterInjector
import unnamed.FlutterRouter
import unnamed.PageTracker
import unnamed.PageLifecycleListener
import unnamed.ResultListenerRegistry

class FlutterBridge {

    companion object {

        /**
         * Maps a key to that page's default argument map. It is only written through
         * setRouterDefaultArguments.
         */
        val routerMap = mutableMapOf<String, Map<String, String?>>()

        /**
         * 为每个页面设置默认参数
         */
        fun setRouterDefaultArguments(map: Map<String, Map<String, String?>>) {
            // putAll replaces the whole inner map for a key that is already present, so defaults
            // for one page are never merged entry by entry.
            routerMap.putAll(map)
        }

        /**
         * @param managers 业务模块
         */
        @JvmStatic
        fun initialization(
            app: Application,
            managers: List<Any?>?,
            routerNative: (url: String, path: String, arguments: Map<String, Any?>, requestCode: Int) -> Unit
        ) {
            // Commands whose action is "flutter" are routed to the enum singleton parser.
            CommandParserRegistry.INSTANCE.register(FlutterRouterCommandParser.ACTION, FlutterRouterCommandParser.INSTANCE)

            // 添加业务模块
            if (!managers.isNullOrEmpty()) {
                // A null or empty list skips module registration entirely.
                BridgeApiRegistry.globalInstance.addBridgeModules(managers as List<Any>)
            }

            val engine = FlutterInjector.instance().flutterLoader()
            // Loader initialization is started before FlutterBoost is set up with the same
            // application.
            engine.startInitialization(app)

            // The last lambda adds BridgePlugin to the engine's plugin list, so Flutter code can
            // reach the registered bridge modules.
            FlutterBoost.instance().setup(
                app, object : FlutterRouter() {
                    override fun pushNativeRoute(pRoute: FlutterBoostRouteOptions?) {
                        super.pushNativeRoute(pRoute)
                        if (pRoute != null) {
                            // assembleUrl only flattens argument values that are maps. For
                            // example, page "p" with arguments {"id"=5, "argument"={"id"=7}} gives
                            // "p?id=7".
                            val uri = Uri.parse(assembleUrl(pRoute.pageName(), pRoute.arguments()))

                            val builder = uri.buildUpon()

                            pRoute.arguments()?.also { musts ->
                                if (musts.isNotEmpty()) {
                                    musts.forEach {
                                        // Top-level arguments are appended only if their key is
                                        // not already in the query. In the example, "id" keeps 7
                                        // from the nested map, and "argument" is added using its
                                        // toString form.
                                        if (!uri.queryParameterNames.contains(it.key)) {
                                            builder.appendQueryParameter(it.key, it.value?.toString())
                                        }
                                    }
                                }
                            }

                            val url = builder.build().toString()

                            // The callback gets the finished URL, but it also gets the unmodified
                            // page name, arguments and request code.
                            routerNative.invoke(
                                url,
                                pRoute.pageName(),
                                pRoute.arguments(),
                                pRoute.requestCode()
                            )
                        }
                    }
                }
            ) { plugin -> plugin.plugins.add(BridgePlugin()) }
        }

        @JvmStatic
        fun setPageLogReporter(report: PageLifecycleListener) {
            // Hands the reporter to the PageTracker singleton.
            PageTracker.getInstance().setLogReporter(report)
        }

        @JvmStatic
        fun addActivityResultListener(result: ActivityResultListener) {
            // Adds the listener to the shared ResultListenerRegistry.
            ResultListenerRegistry.addResultListener(result)
        }

        @JvmStatic
        private fun assembleUrl(path: String, parameters: Map<String, Any?>?): String {
            // Starts from the page path as it is. Keys are appended without encoding, and values
            // are URL-encoded.
            val builder = StringBuilder(path)
            if (parameters != null && parameters.isNotEmpty()) {

                // A "?" is added only when the path has none, so a path that already has a query
                // gets "&"-joined entries. If the parameters are non-empty but contain no map
                // values, the result ends with a bare "?".
                if (!builder.toString().contains("?")) {
                    builder.append("?")
                }
                parameters.also { params ->
                    params.entries.forEach { entry ->

                        if (entry.value is Map<*, *>) { // argument 格式
                            (entry.value as Map<*, *>).entries.forEach {
                                // Nested keys must be Strings, or this cast throws.
                                val key = it.key as String
                                val value = it.value
                                // Maps and lists become JSON before encoding. For example,
                                // {"b"=[1,2]} becomes "b=%5B1%2C2%5D". Other non-null values use
                                // toString, and null values produce no entry.
                                val valueStr = when {
                                    value is Map<*, *> || value is List<*> -> {
                                        try {
                                            (if (value is Map<*, *>) JSONObject(value) else JSONArray(value as List<*>)).toString()
                                                .let { jsonStr ->
                                                    URLEncoder.encode(jsonStr, "UTF-8")
                                                }
                                        } catch (e: UnsupportedEncodingException) {
                                            // If encoding fails, only this entry is dropped.
                                            e.printStackTrace()
                                            null
                                        }
                                    }

                                    value != null -> {
                                        value.toString().let { str ->
                                            URLEncoder.encode(str)
                                        }
                                    }

                                    else -> null
                                }
                                valueStr?.also {
                                    // The first pair after "?" gets no leading "&".
                                    if (builder.toString().endsWith("?")) {
                                        builder.append(key).append("=").append(it)
                                    } else {
                                        builder.append("&").append(key).append("=").append(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return builder.toString()
        }
    }
}
