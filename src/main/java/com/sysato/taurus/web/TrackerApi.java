/*
 * Forwards page analytics events from JavaScript, at the "tracker" namespace, to PageTracker. It
 * needs no activity state.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.sysato.taurus_base.log.PageTracker;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.JsonParser;

public class TrackerApi implements WebApi {

    @JavascriptInterface
    public void sendTracker(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        LogUtils.i("LogApi", "sendTracker start");
        // arg must be a JSONObject. "page_name" and "event_type" are read with getString, so a
        // missing key throws, is printed, and no event is sent.
        JSONObject params = (JSONObject) arg;
        try {
            LogUtils.i("LogApi", "sendTracker params : " + params.toString());
            String page = params.getString("page_name");
            String eventType = params.getString("event_type");
            String extra = params.optString("extra", null);
            // Present but empty values are logged as an error and dropped.
            if (StringUtils.isEmpty(page) || StringUtils.isEmpty(eventType)) {
                LogUtils.e("LogApi", "sendTracker page or eventType is null");
                callback.complete();
                return;
            }
            // "extra" is optional. When it is non-empty it is parsed from a JSON string into a map
            // of event arguments, and otherwise null is passed.
            HashMap args = StringUtils.isEmpty(extra) ? null : JsonParser.getMapForJson(extra);
            PageTracker.INSTANCE.trackForWeb(eventType, page, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This end log is written on every path except the early return for empty values.
        LogUtils.i("LogApi", "sendTracker end");
        callback.complete();
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public String getNamespace() {
        return "tracker";
    }
}
