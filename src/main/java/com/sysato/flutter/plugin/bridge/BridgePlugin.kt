/*
 * Handles "_callNative_" calls arriving on a Flutter method channel by turning their arguments
 * into a BridgeRequest. That request goes to FlutterBridge together with the current activity. The
 * bridge's callback answer becomes a code/message/data map, which is logged and sent back through
 * a SafeResult, so Flutter receives at most one reply, posted to the main looper. The channel is
 * created lazily from the stored messenger, so onAttachedToEngine must set the messenger before
 * the channel is first touched. The activity lifecycle callbacks keep activity current and set it
 * to null between detach and reattach.
 */
package com.sysato.flutter.plugin.bridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Plugin that receives native API calls from Flutter and forwards them to the bridge.
 */
class BridgePlugin : FlutterPlugin, ActivityAware, MethodCallHandler {

    /**
     * Built once on first use, with a fixed pool of five threads assigned as the bridge's
     * executor.
     */
    private val bridge: FlutterBridge by lazy {
        FlutterBridge().apply {
            bridgeExecutor = Executors.newFixedThreadPool(5).also { executorService = it }
        }
    }

    private var executorService: ExecutorService? = null

    /**
     * Main-looper handler that SafeResult posts every reply to.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var activity: Activity? = null

    private var messenger: BinaryMessenger? = null

    /**
     * The lazy initializer reads messenger on first access, so this must not be touched before
     * onAttachedToEngine assigns it.
     */
    private val methodChannel: MethodChannel by lazy {
        MethodChannel(messenger, "com.taurus.flutter.channel")
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        messenger = binding.binaryMessenger
        // The messenger is assigned on the previous line, so this first access builds the channel
        // with a real messenger.
        methodChannel.setMethodCallHandler(this)
        // Hands the same channel to the shared BridgeChannel instance, whose logger is also used
        // for request and result logs.
        BridgeChannel.instance.bindMethodChannel(methodChannel)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel?.setMethodCallHandler(null)
        executorService?.shutdown()
        executorService = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "_callNative_" -> {
                // Created before the try block so the catch can still send an error on the same
                // once-only wrapper.
                val safeResult = SafeResult(result, handler)
                try {
                    // Expected shape: a list whose first element is a map holding _module_ and
                    // _method_, and whose last element is the argument list. For example,
                    // [{"_module_":"a","_method_":"b"}, [1,"x"]] yields module a, method b and
                    // data [1,"x"]. A wrong type throws a cast exception, which is caught below.
                    val args = call.arguments as List<*>
                    if (args.size >= 2) {
                        val map = args.first() as HashMap<String, String>
                        // log data
                        BridgeChannel.instance.logger?.log(
                            message = "${map["_module_"]}.${map["_method_"]} [${args.last()}]",
                            tag = "Request"
                        )
                        bridge.invokeNativeApi(
                            context = activity,
                            request = BridgeRequest().apply {
                                module = map["_module_"]
                                method = map["_method_"]
                                // Copies the argument list element by element into an array, and
                                // an empty list gives an empty array.
                                data = (args.last() as List<*>).let { last ->
                                    if (last.isNullOrEmpty()) {
                                        emptyArray()
                                    } else {
                                        Array(last.size) { index ->
                                            last[index]
                                        }
                                    }
                                }
                            },
                            callback = object : BridgeCallback {
                                override fun onResponse(
                                    request: BridgeRequest,
                                    response: BridgeResponse
                                ) {
                                    // Whatever thread runs this callback, SafeResult posts the
                                    // reply to the main-looper handler.
                                    val resultMap = generateResult(response)
                                    BridgeChannel.instance.logger?.log(
                                        message = resultMap.toString(),
                                        tag = "Result"
                                    )
                                    safeResult.reply(resultMap)
                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception thrown while reading arguments or submitting the request is
                    // answered with error code "-1", the exception message and the stack trace as
                    // text, unless a reply was already sent.
                    safeResult.replyError("-1", e.message, e.stackTrace.contentToString())
                }
            }
            else -> {

            }
        }
    }

    /**
     * A null response maps to code 2 with the message "response is null". Otherwise code, message
     * and data are copied, for example {code=0, message=ok, data=[...]} for a response with those
     * fields.
     */
    private fun generateResult(response: BridgeResponse?): HashMap<String, Any?> {
        return if (response == null) {
            hashMapOf(
                "code" to 2,
                "message" to "response is null"
            )
        } else {
            hashMapOf(
                "code" to response.code,
                "message" to response.message,
                "data" to response.data
            )
        }
    }

    private val isMainThread: Boolean
        get() = run { Looper.getMainLooper().thread == Thread.currentThread() }

    private fun ignoreIllegalState(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
