/*
 * Gives page JavaScript navigation control at the "page" namespace. Each method reads a JSONObject
 * arg and reports success before it acts: through the named JS handler if "callback" is set,
 * otherwise through the direct callback. redirectTo and closeWindow finish this activity,
 * navigateTo keeps it, and redirectToHome and navigateBack hand off to the app's home or the web
 * activity's back handling. onCreate must run first, because every action uses the stored activity
 * and webView.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.urlcommand.CommandDispatcher;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

import wendu.dsbridge.DWebView;

public class PageApi implements WebApi {

    private Activity activity;
    private DWebView webView;

    @JavascriptInterface
    public void closeWindow(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        try {
            JSONObject object = (JSONObject) arg;
            // Unlike the other methods, closeWindow accepts a null arg and then answers through
            // the direct callback.
            String callbackId = object != null ? object.optString("callback") : null;
            JsCallbacks.callBackSucc(callback, webView, callbackId);
            activity.finish();
        } catch (Exception e) {
            // Errors always go through the direct callback, because the name argument is null.
            JsCallbacks.callBackError(callback, webView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void redirectTo(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        try {
            JSONObject object = (JSONObject) arg;
            if (object == null) {
                JsCallbacks.callBackError(callback, webView, null, "arg is null");
                return;
            }

            String url = object.optString("url");
            String callbackId = object.optString("callback");
            JsCallbacks.callBackSucc(callback, webView, callbackId);

            // With needTabRoot, the main activity is opened first so the target page sits above
            // it. Otherwise the URL is dispatched straight from this activity.
            boolean needTabRoot = object.optBoolean("needTabRoot");
            if (needTabRoot) {
                preOpenMainActivity(url);
            } else {
                CommandDispatcher.INSTANCE.dispatch(activity, url);
            }

            // finish is called right away, while a needTabRoot dispatch is only posted to the UI
            // thread and runs after this.
            activity.finish();

        } catch (Exception e) {
            JsCallbacks.callBackError(callback, webView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void navigateTo(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        try {
            JSONObject object = (JSONObject) arg;
            if (object == null) {
                JsCallbacks.callBackError(callback, webView, null, "arg is null");
                return;
            }

            String url = object.optString("url");
            String callbackId = object.optString("callback");
            // Same flow as redirectTo, except this page is not finished, so the user can come back
            // to it.
            JsCallbacks.callBackSucc(callback, webView, callbackId);
            boolean needTabRoot = object.optBoolean("needTabRoot");
            if (needTabRoot) {
                preOpenMainActivity(url);
            } else {
                CommandDispatcher.INSTANCE.dispatch(activity, url);
            }
        } catch (Exception e) {
            JsCallbacks.callBackError(callback, webView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread: it routes to "/taurusMain/MainActivity" and then dispatches the URL,
     * so the target opens over the main activity.
     */
    private void preOpenMainActivity(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/taurusMain/MainActivity").navigation();
                CommandDispatcher.INSTANCE.dispatch(activity, url);
            }
        });
    }

    @JavascriptInterface
    public void redirectToHome(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        try {
            JSONObject object = (JSONObject) arg;
            if (object == null) {
                JsCallbacks.callBackError(callback, webView, null, "arg is null");
                return;
            }
            String callbackId = object.optString("callback");
            JsCallbacks.callBackSucc(callback, webView, callbackId);
            // Success is reported before the UI-thread switch to the main page.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppManager.getAppManager().gotoMainPage();
                }
            });
        } catch (Exception e) {
            JsCallbacks.callBackError(callback, webView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void navigateBack(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        try {
            JSONObject object = (JSONObject) arg;
            if (object == null) {
                JsCallbacks.callBackError(callback, webView, null, "arg is null");
                return;
            }
            String callbackId = object.optString("callback");
            // The host must be a WebActivity. Otherwise the cast throws and an error is sent after
            // the success report.
            JsCallbacks.callBackSucc(callback, webView, callbackId);
            ((WebActivity) activity).setOnPressBack();
        } catch (Exception e) {
            JsCallbacks.callBackError(callback, webView, null, e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        webView = (DWebView) this.activity.findViewById(R.id.webView);
    }

    @Override
    public void onDestroy() {
        webView = null;
        activity = null;
    }

    @Override
    public String getNamespace() {
        return "page";
    }

}
