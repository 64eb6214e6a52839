/* Not part of Flutter: the "Dart side" of the stand-in Flutter engine (the real engine is not served by the registry).
 *   invokeFromDart(channel, method, args, callback): a call from Dart on a MethodChannel; it reaches the handler the
 *     app set on that channel (e.g. "com.taurus.flutter.channel", "_callNative_",
 *     "[{\"_module_\":\"FlutterUser\",\"_method_\":\"isLogin\"},[]]") and its reply goes to callback (printed when null).
 *     args: a JSON text (objects become HashMap, arrays ArrayList, as the Flutter codec delivers them) or the objects.
 *   createPlatformView(context, viewType, id, args): Dart asking for a platform view of a registered type.
 *   CALLS: every call the app made to Dart (MethodChannel.invokeMethod), also printed to System.out.
 *   startDart(): what the Dart app does when FlutterBoost starts it: it registers its page routes (ROUTES, the Flutter
 *     paths the app opens) through FlutterRouter.setRouteList. */
package io.flutter.embedding.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public final class FlutterEngineStandIn {
    /** One call from the app to Dart; a test may answer it through callback. */
    public static final class Call {
        public final String channel;
        public final String method;
        public final Object arguments;
        public final MethodChannel.Result callback;

        Call(String channel, MethodCall call, MethodChannel.Result callback) {
            this.channel = channel;
            this.method = call.method;
            this.arguments = call.arguments;
            this.callback = callback;
        }
    }

    private static final String ROUTES = "explore/course/detail,explore/detail/preview,explore/list/all,"
            + "explore/list/challenges,explore/list/recommend/v2,explore/list/coach,collection/detail,topic_detail,program/detail,"
            + "custom/my_custom_workout/detail,home/user/page,home/badge_wall,misc/badge/badge_earned,misc/weekly_report,"
            + "misc/welcome_to_family,misc/intro/motion_engine,misc/intro/sound_device,remind/guide,remind/principle,game/result";
    public static final List<Call> CALLS = Collections.synchronizedList(new ArrayList<>());
    static final List<FlutterEngine> ENGINES = new CopyOnWriteArrayList<>();

    private FlutterEngineStandIn() {
    }

    public static void record(String channel, MethodCall call, MethodChannel.Result callback) {
        CALLS.add(new Call(channel, call, callback));
        System.out.println("[flutter] native -> dart: " + channel + " " + call.method + " " + call.arguments);
    }

    public static void invokeFromDart(String channel, String method, Object argsJsonOrMap, MethodChannel.Result callback) {
        Object args = argsJsonOrMap instanceof String ? fromJson((String) argsJsonOrMap) : argsJsonOrMap;
        MethodChannel.Result result = callback != null ? callback : printing(channel + " " + method);
        Runnable run = () -> {
            for (FlutterEngine engine : ENGINES) {
                MethodChannel.MethodCallHandler handler = engine.getDartExecutor().getHandler(channel);
                if (handler != null) {
                    handler.onMethodCall(new MethodCall(method, args), result);
                    return;
                }
            }
            result.notImplemented();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else new Handler(Looper.getMainLooper()).post(run);
    }

    public static void startDart() {
        invokeFromDart("com.taurus.flutter.channel", "_callNative_", "[{\"_module_\":\"FlutterRouter\",\"_method_\":"
                + "\"setRouteList\"},[[\"" + ROUTES.replace(",", "\",\"") + "\"]]]", null);
    }

    public static PlatformView createPlatformView(Context context, String viewType, int viewId, Object argsJsonOrMap) {
        Object args = argsJsonOrMap instanceof String ? fromJson((String) argsJsonOrMap) : argsJsonOrMap;
        for (FlutterEngine engine : ENGINES) {
            PlatformViewFactory factory = engine.platformViewRegistry.getFactory(viewType);
            if (factory != null) return factory.create(context, viewId, args);
        }
        throw new IllegalArgumentException("no platform view factory for " + viewType);
    }

    private static MethodChannel.Result printing(String what) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("[flutter] dart <- native: " + what + " success " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("[flutter] dart <- native: " + what + " error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println("[flutter] dart <- native: " + what + " not implemented");
            }
        };
    }

    private static Object fromJson(String json) {
        try {
            return plain(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(o.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(plain(a.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
