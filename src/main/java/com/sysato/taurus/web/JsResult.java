/*
 * Wraps an outcome for page JavaScript as an immutable envelope with success, data and error,
 * built only through the success and error factories and turned into JSON by toJSONObject.
 */
package com.sysato.taurus.web;

import org.json.JSONException;
import org.json.JSONObject;

public class JsResult<T> {

    public final boolean success;
    public final T data;
    public final String error;

    private JsResult(boolean success, T data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public static <T> JsResult<T> success(T data) {
        return new JsResult<>(true, data, null);
    }

    public static JsResult<?> error(String error) {
        return new JsResult<>(false, null, error);
    }

    /**
     * org.json removes a key when the value put is null. So error results have no "data" key,
     * success results have no "error" key, and success with null data carries only "success".
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("success", this.success)
                    .put("data", this.data)
                    .put("error", this.error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
