/*
 * Converts between JSON text and Java objects through one shared Gson instance held in a lazily
 * created singleton. Serialization returns null instead of throwing. The two fromJson methods
 * parse String, Void and the boxed and primitive boolean and number types straight from the raw
 * text and pass everything else to Gson. A static helper flattens a single JSON object into a map
 * of strings using org.json.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * <h1>Json解析器</h1>
 * <p>Json处理专用的集合，此解析器，可实现Json和各种模型的相互转换</p>
 */
public class JsonParser {

    private final Gson gson;

    private JsonParser() {
        // Complex map key serialization makes Gson write maps with non-primitive keys as arrays of
        // key-value pairs. serializeNulls keeps null fields in the output as explicit nulls
        // instead of dropping them.
        gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .create();
    }

    /**
     * The holder class is initialized on the first getParser call, and JVM class initialization
     * makes that creation happen exactly once, even with concurrent callers.
     */
    private static final class SingletonHolder {
        private static final JsonParser instance = new JsonParser();
    }

    public static JsonParser getParser() {
        return SingletonHolder.instance;
    }

    public String toJson(Object object) {
        try {
            // Any serialization failure yields null, so callers must handle a null string.
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String toJson(Object object, Type type) {
        try {
            return gson.toJson(object, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static HashMap<String, String> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        HashMap<String, String> valueMap = null;
        try {
            jsonObject = new JSONObject(jsonStr);
            // Each value is read with getString, which turns non-string values into text, so
            // {"a":1,"b":{"c":true}} gives a = "1" and b = "{"c":true}". Any failure, including
            // text that is not a JSON object, returns null rather than a partial map.
            Iterator<String> keyIter = jsonObject.keys();
            valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                String value = jsonObject.getString(key);
                valueMap.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return valueMap;
    }

    public <T> T fromJson(String json, Class<T> clzz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            if (String.class.equals(clzz)) {
                // A String target gets the input back unchanged, so a quoted JSON string keeps its
                // quotes.
                return (T) json;
            } else if (Void.class.equals(clzz)) {
                return null;
            } else if (Boolean.class.equals(clzz) || boolean.class.equals(clzz)) {
                // Boolean.valueOf never throws: any text other than true, in any letter case,
                // gives false.
                return (T) Boolean.valueOf(json);
            } else if (Integer.class.equals(clzz) || int.class.equals(clzz)) {
                // Number types parse the raw text, so "1.5" requested as Integer throws
                // NumberFormatException and the catch below returns null.
                return (T) Integer.valueOf(json);
            } else if (Long.class.equals(clzz) || long.class.equals(clzz)) {
                return (T) Long.valueOf(json);
            } else if (Float.class.equals(clzz) || float.class.equals(clzz)) {
                return (T) Float.valueOf(json);
            } else if (Double.class.equals(clzz) || double.class.equals(clzz)) {
                return (T) Double.valueOf(json);
            } else {
                // Every other class goes to Gson; the emptiness check above means an empty string
                // never reaches it.
                return gson.fromJson(json, clzz);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // These comparisons match only when the Type is a plain Class. A parameterized type
            // such as a List of String always falls through to Gson, which keeps the element type.
            if (String.class.equals(type)) {
                return (T) json;
            } else if (Void.class.equals(type)) {
                return null;
            } else if (Boolean.class.equals(type) || boolean.class.equals(type)) {
                return (T) Boolean.valueOf(json);
            } else if (Integer.class.equals(type) || int.class.equals(type)) {
                return (T) Integer.valueOf(json);
            } else if (Long.class.equals(type) || long.class.equals(type)) {
                return (T) Long.valueOf(json);
            } else if (Float.class.equals(type) || float.class.equals(type)) {
                return (T) Float.valueOf(json);
            } else if (Double.class.equals(type) || double.class.equals(type)) {
                return (T) Double.valueOf(json);
            } else {
                return gson.fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
