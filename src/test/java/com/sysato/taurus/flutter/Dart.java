/*
 * Plays the Flutter side of the bridge for tests. call packs the module, the method and the
 * arguments into a _callNative_ invocation and runs the app until one of the three result
 * callbacks fills the answer. data and code unpack the answer map, told searches the calls the app
 * made towards Flutter, and toast reads the latest toast's text.
 */
package com.sysato.taurus.flutter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.taurus.AppTestSupport;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngineStandIn;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Flutter pages' side of channel com.taurus.flutter.channel: a _callNative_ call and the app's answer. */
final class Dart {
    static final String CHANNEL = "com.taurus.flutter.channel";

    /** The answer {code, message, data}, or "error <code>" / "not implemented". */
    static Object call(AppTestSupport app, String module, String method, String argsJson) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // argsJson must itself be JSON, and it becomes the second element of the array: "[]" gives
        // [{"_module_":…,"_method_":…},[]], and "{}" gives [{…},{}].
        FlutterEngineStandIn.invokeFromDart(CHANNEL, "_callNative_", "[{\"_module_\":\"" + module + "\",\"_method_\":\""
                + method + "\"}," + argsJson + "]", new MethodChannel.Result() {
            @Override public void success(Object result) { answer.set(result); }
            // Errors and not-implemented answers become strings, so the wait below ends on them as
            // well and callers can compare them with assertEquals.
            @Override public void error(String code, String message, Object details) { answer.set("error " + code); }
            @Override public void notImplemented() { answer.set("not implemented"); }
        });
        // Fails, naming module.method, if no answer comes within 8 seconds of app time.
        assertTrue(module + "." + method, app.runUntil(() -> answer.get() != null, 8000));
        return answer.get();
    }

    /** The data of a successful answer. */
    static Object data(AppTestSupport app, String module, String method, String argsJson) {
        Map<?, ?> answer = (Map<?, ?>) call(app, module, method, argsJson);
        // A code of 0 marks success; the whole answer goes into the failure message.
        assertEquals(module + "." + method + " " + answer, 0, answer.get("code"));
        return answer.get("data");
    }

    /** The code of an answer. */
    static Object code(AppTestSupport app, String module, String method, String argsJson) {
        return ((Map<?, ?>) call(app, module, method, argsJson)).get("code");
    }

    /** The texts of the toast last shown. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with no custom view falls back to the text Robolectric recorded for it.
        return toast == null ? "" : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    private static String texts(View v) {
        // Unlike DeviceSteps.texts, this doesn't check visibility, so hidden text views count too.
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Whether the app has called that Flutter module's method (_callFlutter_) with arguments containing the text. */
    static boolean told(String module, String method, String args) {
        // The recorded calls list is locked while it is streamed, since it is the same list the
        // test engine appends to.
        synchronized (FlutterEngineStandIn.CALLS) {
            // The match relies on the arguments map printing "_module_=…, _method_=…" in that
            // order; an empty args string matches any event arguments.
            return FlutterEngineStandIn.CALLS.stream().anyMatch(c -> "_callFlutter_".equals(c.method)
                    && c.arguments.toString().contains("_module_=" + module + ", _method_=" + method)
                    && String.valueOf(((Map<?, ?>) c.arguments).get("_eventArguments_")).contains(args));
        }
    }
}
