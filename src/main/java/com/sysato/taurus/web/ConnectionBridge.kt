/*
 * Lets pages in a DWebView, under the "connection" namespace, read the device connection status,
 * start a connection and send commands over the socket. Results go back through the
 * CompletionHandler or a named callback via JsCallbacks. Status changes are pushed to the page as
 * "connection.onChange". onCreate must run first, because it stores the activity and registers the
 * status observer; onDestroy undoes both. sendMessage only forwards a command when the page host
 * is in an allowlist read from common config, then routes it by action.
 */
package com.sysato.taurus.web

import android.app.Activity
import android.webkit.JavascriptInterface
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.CommonConfigCache
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.utils.AppContextHolder
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.isNull
import java.net.URI
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * JS bridge
 */
class ConnectionBridge(var webView: DWebView) : WebApi {
    /**
     * The three status strings reported to JS; getConnectStatusStr picks exactly one.
     */
    private val connectingStatus = "connecting"
    private val offlineStatus = "offline"
    private val onlineStatus = "online"
    /**
     * These two actions get dedicated senders in sendCommandToVirgo; any other action is sent as
     * given.
     */
    private val idleAction = "idle"
    private val adviserAction = "member/counselor"
    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that window.
     */
    private var activity: Activity? = null
    override fun getNamespace(): String {
        return "connection"
    }

    @JavascriptInterface
    fun getStatus(arg: Any): JSONObject {
        // The argument is ignored; the status is returned synchronously, wrapped as a success
        // result.
        return JsResult.success<String>(getConnectStatusStr()).toJSONObject()
    }

    @JavascriptInterface
    fun connect(arg: Any) {
        DeviceConnectHelper.getInstance().startDeviceManager(activity, true)
    }

    @JavascriptInterface
    fun sendMessage(arg: Any, handler: CompletionHandler<JSONObject?>) {
        // The allowlist is loaded lazily and reloaded on every call while it is still empty, so a
        // config that arrives later is picked up.
        if (domainList.isNullOrEmpty()) {
            initDomainList()
        }
        val allowedDomains = domainList.orEmpty()
        val host = getDomainStr(webView.url)
        if (host.isEmpty() || !allowedDomains.contains(host)) {
            ToastUtils.showToast(activity?.resources?.getString(R.string.err_no_right))
            return
        }
        try {
            // A missing "action" raises JSONException, which is caught below; "content" and
            // "callBack" are optional and default to "".
            val info = arg as JSONObject
            val action = info["action"] as String
            val content: String = if (info.has("content")) {
                info["content"] as String
            } else {
                ""
            }
            val callBack: String = if (info.has("callBack")) {
                info["callBack"] as String
            } else {
                ""
            }
            sendCommandToVirgo(action, content, callBack, handler)
        } catch (e: JSONException) {
            // JSON errors are reported back to the page as an error result.
            handler.complete(JsResult.error(e.toString()).toJSONObject())
        }
    }


    override fun onCreate(activity: Activity) {
        this.activity = activity
        // Registered with the same instance that onDestroy removes, so the pair must stay matched.
        ConnectStatusHolder.getInstance().addObserver(connectObserver)
    }

    override fun onDestroy() {
        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        this.activity = null
    }

    private val connectObserver = ConnectStatusObserver {
        // Sends the freshly computed status every time the holder notifies, not the value the
        // notification carries.
        webView.callHandler(getNamespace() + ".onChange", arrayOf(getConnectStatusStr()))
    }

    private fun getConnectStatusStr(): String {
        // connectingDevice is checked first, so a connection in progress reports "connecting" even
        // if isConnected is also true.
        return if (DeviceConnectHelper.getInstance().connectingDevice != null){
            connectingStatus
        }else if(DeviceConnectHelper.getInstance().isConnected){
            onlineStatus
        }else {
            offlineStatus
        }
    }

    private var domainList: List<String>? = null

    /**
     * Returns "" for a null URL or when reading the host fails, which sendMessage treats as not
     * allowed.
     */
    fun getDomainStr(url: String?): String{
        if (url.isNull()) return ""
        val botUL = URI(url)
        var host = ""
        try {
            host = botUL.host
        }catch (e: Exception){

        }
        return host
    }

    private fun initDomainList() {
        // The list is made non-null first, so it stays empty when the config key is absent.
        if (domainList == null) {
            domainList = emptyList()
        }
        val domainStr = CommonConfigCache.getInstance().getCommonConfigValue("consultant.domain")
        domainStr?.let {
            // Splits on commas, trims each entry and drops blanks, so "a.com,, b.com " yields
            // ["a.com", "b.com"].
            domainList = it.split(",").map { domain -> domain.trim() }.filter { domain -> domain.isNotEmpty() }
        }
    }

    private fun sendCommandToVirgo(action: String, content: String, callback: String?, handler: CompletionHandler<JSONObject?>) {
        // When the device is disconnected, nothing is sent and the not_connected message goes to
        // the error callback.
        if (!DeviceConnectHelper.getInstance().isConnected) {
            JsCallbacks.callBackError(handler, webView, callback, AppContextHolder.getContext().getString(R.string.not_connected))
            return
        }
        if (action == idleAction) {
            sendIdleCmd(handler, callback)
        } else if (action == adviserAction) {
            sendAdviserToVirgo(handler, callback)
        } else {
            //自定义action
            sendCmd(action, content, callback, handler)
        }
    }

    fun sendCmd(cmd: String, content: String, callback: String?, handler: CompletionHandler<JSONObject?>) {
        // Only this path passes the response res to the success callback; the idle and adviser
        // senders report success without it.
        SocketManager.startSendData(cmd, content, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                JsCallbacks.callBackSucc(handler, webView, callback, res)
            }

            override fun onError(error: String?, detail: String?) {
                JsCallbacks.callBackError(handler, webView, callback, error)
            }

        })
    }

    fun sendIdleCmd(handler: CompletionHandler<JSONObject?>, callBack: String?) {
        PageTracker.log("send idle from js-birdge")
        // Sends the "idle" command with null content.
        SocketManager.startSendData("idle", null, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                JsCallbacks.callBackSucc(handler, webView, callBack)
            }

            override fun onError(error: String?, detail: String?) {
                JsCallbacks.callBackError(handler, webView, callBack, error)
            }

        })
    }

    fun sendAdviserToVirgo(handler: CompletionHandler<JSONObject?>, callback: String?) {
        // Uses the same string as adviserAction, so the command sent is the action name itself.
        SocketManager.startSendData("member/counselor", null, object : DataCallback {
            override fun onSucc(res: BaseRes) {
                JsCallbacks.callBackSucc(handler, webView, callback)
            }

            override fun onError(error: String?, detail: String?) {
                JsCallbacks.callBackError(handler, webView, callback, error)
            }

        })
    }
}
