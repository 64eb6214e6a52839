/* Stand-in for FlutterBoost's com.idlefish.flutterboost.FlutterBoost (not served by the registry): only the members this app calls.
 * setup() makes and caches the engine, hands it to the callback, starts the stand-in Dart side and follows the activity
 * in front. open() hands the page to the delegate's pushFlutterRoute (the delegate starts a container). The stand-in Dart side pushes routes with
 * FlutterEngineStandIn.invokeFromDart(FlutterBoost.ROUTER_CHANNEL, "pushNativeRoute" | "pushFlutterRoute",
 * {"pageName":..., "arguments":{...}, "requestCode":n}, null). */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineStandIn;
import io.flutter.plugin.common.MethodChannel;

public class FlutterBoost {
    public static final String ENGINE_ID = "flutter_boost_default_engine";
    public static final String ROUTER_CHANNEL = "flutter_boost/router";

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;
    private int pageCount;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        FlutterEngine engine = new FlutterEngine(application);
        FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
        new MethodChannel(engine.getDartExecutor(), ROUTER_CHANNEL).setMethodCallHandler((call, result) -> {
            Map<?, ?> args = (Map<?, ?>) call.arguments;
            Object requestCode = args.get("requestCode");
            FlutterBoostRouteOptions options = options((String) args.get("pageName"), (Map<String, Object>) args.get("arguments"),
                    requestCode instanceof Number ? ((Number) requestCode).intValue() : 0);
            if ("pushNativeRoute".equals(call.method)) delegate.pushNativeRoute(options);
            else if ("pushFlutterRoute".equals(call.method)) delegate.pushFlutterRoute(options);
            else { result.notImplemented(); return; }
            result.success(null);
        });
        if (callback != null) callback.onStart(engine);
        FlutterEngineStandIn.startDart();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }

    public void open(String pageName, Map<String, Object> arguments) {
        delegate.pushFlutterRoute(options(pageName, arguments, 0));
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    private FlutterBoostRouteOptions options(String pageName, Map<String, Object> arguments, int requestCode) {
        return new FlutterBoostRouteOptions(pageName, arguments == null ? new HashMap<>() : new HashMap<>(arguments),
                requestCode, "boost_page_" + (++pageCount));
    }
}
