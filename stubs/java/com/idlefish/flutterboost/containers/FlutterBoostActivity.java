/* Stand-in for FlutterBoost's com.idlefish.flutterboost.containers.FlutterBoostActivity (not served by the registry):
 * a container that shows a TextView naming the Flutter page (path) and its arguments, and attaches the cached engine's
 * plugins to itself while it is in front. */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Extends plain Activity, unlike FlutterBoost's container, which extends FlutterActivity, so
 * members a FlutterActivity has, such as getFlutterEngine, are not available here.
 */
public class FlutterBoostActivity extends Activity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";
    static final String EXTRA_UNIQUE_ID = "unique_id";

    private String url;

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String url;
        private String uniqueId;
        private HashMap<String, Object> urlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        /** The stand-in container draws no Flutter surface, so the background mode changes nothing. */
        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            return this;
        }

        /** The stand-in keeps the cached engine in any case. */
        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.urlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra(EXTRA_URL_PARAM, (Serializable) urlParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(EXTRA_URL);
        TextView page = new TextView(this);
        page.setText("Flutter page: " + url + "\narguments: " + getIntent().getSerializableExtra(EXTRA_URL_PARAM));
        setContentView(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterEngine engine = FlutterEngineCache.getInstance().get(FlutterBoost.ENGINE_ID);
        if (engine != null) engine.getPlugins().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(FlutterBoost.ENGINE_ID);
        if (engine != null) engine.getPlugins().detachFromActivity(this);
        super.onDestroy();
    }

    public String getUrl() {
        return url;
    }
}
