/*
 * Wraps one shared Gson instance so that serialization and parsing failures print a stack trace
 * and return null instead of throwing.
 */
package com.sysato.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 工具类
 */
public class JsonUtils {

    private final static Gson GSON = new Gson();

    private JsonUtils() {
        throw new AssertionError("Don't instance!");
    }

    public static <T> String toJson(T t) {
        // A null argument returns null without calling Gson.
        if (t == null) {
            return null;
        }
        try {
            return GSON.toJson(t);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 泛型解析
     *
     * @param json json数据
     * @param type type类型
     * @return <T>
     */
    public static <T> T fromJson(String json, Type type) {
        // type may be a generic type such as a TypeToken's; a null result can mean either a parse
        // error or that Gson itself produced null.
        try {
            return GSON.fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
