/*
 * Exposes system-level calls to H5 pages over dsbridge: it reports device and version info, dials
 * a phone number and shows or hides the native title bar and loading overlay. onCreate stores the
 * host activity and looks up the title bar, loading overlay and web view, which the bridge methods
 * then share. Bridge calls arrive off the UI thread, so each view change is posted to the UI
 * thread and the JS side is answered right away. The loading methods answer through JsCallbacks;
 * the others complete the handler with a JsResult.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.sysato.taurus.R;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.StatusBarUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.entity.JSTitle;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.AppVersionUtil;
import com.sysato.utils.LogRouter;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSettingsNavigator;
import unnamed.JsonParser;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/*** 系统接口相关dsbridge API 。<br>
 * 异步 @JavascriptInterface 方法的第二个参数为回调方法，用于返回响应数据。<br>
 *
 */
public class SystemWebApi implements WebApi {
    /**
     * Set in onCreate and cleared in onDestroy; every view change first checks it through
     * ActivityUtils.isNotNull so a late call after teardown does nothing.
     */
    private Activity activity;
    private View titleLayout;
    private View loadingLayout;
    private DWebView webView;

    /**
     * Synchronous bridge method: the JSON it returns is the reply, so there is no handler
     * argument. It reads the density and status bar from the stored activity, so it relies on
     * onCreate having run.
     */
    @JavascriptInterface
    public JSONObject getSystemInfo(Object msg) throws JSONException {
        Context context = AppContextHolder.getContext();
        // With no application context the app version cannot be read, so an error result is
        // returned instead of partial info.
        if (context == null) {
            LogRouter.log("SystemApi", "getSystemInfo - error, contenxt is null");
            return JsResult.error("context is null").toJSONObject();
        }
        String version = AppVersionUtil.getCurrentVersion(context);
        // The status bar height is divided by the same density sent as ratio, so the page gets it
        // in its own units; for example, a height of 72 at density 3 reports 24.
        JSONObject jsonObject = new JSONObject()
                .put("version", version)
                .put("platform", "ANDROID_US")
                .put("ratio", ScreenUtils.getDensity(activity))
                .put("statusBarHeight", StatusBarUtils.getStatusBarHeight(activity) / ScreenUtils.getDensity(activity));
        LogUtils.i("SystemApi", "getSystemInfo : " + jsonObject.toString());
        return JsResult.success(jsonObject).toJSONObject();
    }

    /**
     * Views are looked up by id in the activity's layout; any id the layout lacks leaves its field
     * null, which the posted runnables check before use.
     */
    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        titleLayout = this.activity.findViewById(R.id.layout_title);
        loadingLayout = this.activity.findViewById(R.id.web_loading_layout);
        webView = this.activity.findViewById(R.id.webView);
    }

    /**
     * A null message fails at toString inside the try and is answered with an error holding the
     * exception text; an empty or absent phoneNumber is answered with an error and no call is
     * placed.
     */
    @JavascriptInterface
    public void makePhoneCall(Object msg, final CompletionHandler<JSONObject> handler) {
        final JSONObject jsonObject = (JSONObject) msg;
        try {
            LogUtils.i("SystemApi", "makePhoneCall jsonObject: " + jsonObject.toString());
            String phoneNum = jsonObject.optString("phoneNumber");
            if (StringUtils.isEmpty(phoneNum)) {
                handler.complete(JsResult.error("param phoneNumber is empty").toJSONObject());
            } else {
                AppSettingsNavigator.callPhone(activity, phoneNum);
                handler.complete(JsResult.success(null).toJSONObject());
            }
        } catch (Exception e) {
            handler.complete(JsResult.error(e.toString()).toJSONObject());
        }
    }

    @JavascriptInterface
    public void hideTitleBar(Object msg, final CompletionHandler<JSONObject> handler) {
        LogUtils.i("SystemApi", "hideTitleBar");
        // Bridge methods run on a background thread, and views may only be changed on the UI
        // thread, so the visibility change is posted there.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(activity) && titleLayout != null) {
                    titleLayout.setVisibility(View.GONE);
                }
            }
        });
        // The handler completes before the posted runnable runs, so success means the request was
        // queued, not that the bar is already gone.
        handler.complete(JsResult.success(null).toJSONObject());
    }

    @JavascriptInterface
    public void showTitleBar(Object msg, final CompletionHandler<JSONObject> handler) {
        LogUtils.i("SystemApi", "showTitleBar");
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(activity) && titleLayout != null) {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        handler.complete(JsResult.success(null).toJSONObject());
    }

    @JavascriptInterface
    public void setTitleBar(Object msg, final CompletionHandler<JSONObject> handler) {
        final JSONObject jsonObject = (JSONObject) msg;
        final JSTitle jsTitle;
        try {
            LogUtils.i("SystemApi", "setTitleBar jsonObject: " + jsonObject.toString());
            // Any parse failure lands in the catch and is returned as an error; on success the
            // title is applied later on the UI thread.
            jsTitle = JsonParser.getParser().fromJson(jsonObject.toString(), JSTitle.class);
            ThreadUtils.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // The host activity is expected to be a WebActivity, since setJSTitle is only
                    // reached through that cast.
                    if (jsTitle != null && ActivityUtils.isNotNull(activity)) {
                        ((WebActivity) activity).setJSTitle(jsTitle);
                    }
                }
            });
            handler.complete(JsResult.success(null).toJSONObject());
        } catch (Exception e) {
            handler.complete(JsResult.error(e.toString()).toJSONObject());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void hideLoading(Object msg, final CompletionHandler<JSONObject> handler) {
        // The callback id stays null when the message is null and becomes an empty string when the
        // key is absent, because optString returns an empty string for missing keys.
        String callBackId = null;
        LogUtils.i("SystemApi", "hideLoading");
        try {
            JSONObject jsonObject = (JSONObject) msg;
            if (jsonObject != null) {
                callBackId = jsonObject.optString("callback");
            }
        } catch (Exception e) {
            // A message that is not a JSONObject fails the cast here; the error is reported with
            // no callback id and the overlay is left unchanged.
            JsCallbacks.callBackError(handler, webView, null, e.getMessage());
            e.printStackTrace();
            return;
        }
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(activity) && loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        // The reply goes through JsCallbacks together with the web view and the callback id read
        // above.
        JsCallbacks.callBackSucc(handler, webView, callBackId);

    }

    @JavascriptInterface
    public void showLoading(Object msg, final CompletionHandler<JSONObject> handler) {
        String callBackId = null;
        LogUtils.i("SystemApi", "showLoading");
        try {
            JSONObject jsonObject = (JSONObject) msg;
            if (jsonObject != null) {
                callBackId = jsonObject.optString("callback");
            }
        } catch (Exception e) {
            JsCallbacks.callBackError(handler, webView, null, e.getMessage());
            e.printStackTrace();
            return;
        }
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNotNull(activity) && loadingLayout != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        JsCallbacks.callBackSucc(handler, webView, callBackId);
    }

    @Override
    public void onDestroy() {
        // After this the posted runnables see a null activity or title view and skip their work.
        titleLayout = null;
        activity = null;
    }

    @Override
    public String getNamespace() {
        return "system";
    }
}
