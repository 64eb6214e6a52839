/*
 * Sends a JsResult back to page JavaScript in one of two ways. With no callback name, it completes
 * the dsbridge callback passed into the bridge method. Otherwise it calls the named JS handler on
 * the web view with the result object as its only argument.
 */
package com.sysato.taurus.web;

import com.sysato.utils.StringUtils;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class JsCallbacks {

    public static void callBackSucc(wendu.dsbridge.CompletionHandler<JSONObject> callback, DWebView webView, String callbackName) {
        callBackSucc(callback, webView, callbackName, null);
    }

    public static void callBackSucc(wendu.dsbridge.CompletionHandler<JSONObject> callback, DWebView webView, String callbackName, Object data) {
        // Both callback and webView must be non-null, even though each path uses only one of them.
        // Otherwise nothing is sent.
        if (callback == null || webView == null) return;
        try {
            //返回数据
            if (StringUtils.isEmpty(callbackName)) {
                callback.complete(JsResult.success(data).toJSONObject());
            } else {
                webView.callHandler(callbackName, new Object[]{JsResult.success(data).toJSONObject()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing as callBackSucc, but it carries JsResult.error with the message and no data.
     */
    public static void callBackError(wendu.dsbridge.CompletionHandler<JSONObject> callback, DWebView webView, String callbackName, String error) {
        if (callback == null || webView == null) return;
        try {
            //返回数据
            if (StringUtils.isEmpty(callbackName)) {
                callback.complete(JsResult.error(error).toJSONObject());
            } else {
                webView.callHandler(callbackName, new Object[]{JsResult.error(error).toJSONObject()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
