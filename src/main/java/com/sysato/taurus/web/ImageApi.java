/*
 * Lets page JavaScript open a native image viewer at the "image" namespace, using the activity
 * stored in onCreate.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.sysato.taurus.ui.presale.product.ImageDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageApi implements WebApi {

    private Activity activity;

    @JavascriptInterface
    public void previewImage(Object arg, wendu.dsbridge.CompletionHandler<JSONObject> callback) {
        // arg must be a JSONObject with a "urls" array and an optional "current" index, which
        // defaults to 0. A missing or non-array "urls" throws JSONException and is reported as an
        // error.
        JSONObject object = (JSONObject) arg;
        try {
            int current = object.optInt("current");
            JSONArray array = object.getJSONArray("urls");
            int length = array.length();
            // An empty list is rejected before any intent is built.
            if (length < 1) {
                callback.complete(JsResult.error("param urls is empty").toJSONObject());
                return;
            }
            ArrayList<String> urls = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                urls.add(array.getString(i));
            }
            // The viewer receives the start index, the flag "userIconDetail" and the URL list as
            // intent extras.
            Intent intent = new Intent(activity, ImageDetailActivity.class);
            intent.putExtra("KeyExtrasData", current);
            intent.putExtra("userIconDetail", true);
            intent.putStringArrayListExtra("KeyExtras", urls);
            activity.startActivity(intent);
            callback.complete();
        } catch (JSONException e) {
            callback.complete(JsResult.error(e.toString()).toJSONObject());
        }
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        activity = null;
    }

    @Override
    public String getNamespace() {
        return "image";
    }
}
