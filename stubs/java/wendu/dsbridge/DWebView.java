/* Stand-in for DSBridge (not served by the registry): only the members this app calls. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls Java objects registered by namespace. The page calls
 * _dsbridge.call("namespace.method", "{\"data\": arg, \"_dscbstub\": \"callbackName\"}"); the
 * method of the object registered under that namespace that carries @JavascriptInterface is
 * invoked: method(arg) for a synchronous call, whose return value comes back as
 * {"code":0,"data":value}; method(arg, handler) for an asynchronous one (preferred when both
 * exist), whose handler.complete(v) runs the page's callbackName(v). A missing or null data is
 * passed as null. A call that finds no method, or whose method throws, answers {"code":-1,...}.
 * callHandler(name, args) runs the page's handler: window._handleMessageFromNative.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argStr) {
                return DWebView.this.call(method, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Adds " name/version" to the user agent. */
    public void setAppInfoForUserAgentString(String appName, String version) {
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + appName + "/" + version);
    }

    /** Dispatches one call of the page (see the class comment) and returns the JSON answer. */
    public String call(String method, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = method.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data") == JSONObject.NULL ? null : args.opt("data");
            String callback = args.optString("_dscbstub", null);
            ret.put("code", -1);
            if (target == null) {
                return ret.put("message", "no namespace for " + method).toString();
            }
            Method async = find(target, name, true);
            if (async != null) {
                async.invoke(target, data, (CompletionHandler<Object>) value -> {
                    if (callback != null) {
                        evaluate(callback + "(" + json(value) + ")");
                    }
                });
                return ret.put("code", 0).toString();
            }
            Method sync = find(target, name, false);
            if (sync == null) {
                return ret.put("message", "no @JavascriptInterface method " + method).toString();
            }
            Object value = sync.invoke(target, data);
            return ret.put("code", 0).put("data", value == null ? JSONObject.NULL : value).toString();
        } catch (Exception e) {
            return "{\"code\":-1,\"message\":" + JSONObject.quote(String.valueOf(e.getCause() != null ? e.getCause() : e)) + "}";
        }
    }

    private static Method find(Object target, String name, boolean async) {
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && p.length == (async ? 2 : 1) && (!async || p[1] == CompletionHandler.class)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    private static String json(Object value) {
        Object wrapped = JSONObject.wrap(value);
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    /** Calls the page's JavaScript handler with the given arguments. */
    public void callHandler(String method, Object[] args) {
        try {
            JSONObject info = new JSONObject().put("method", method).put("callbackId", 0)
                    .put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            evaluate("window._handleMessageFromNative(" + info + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void evaluate(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }
}
