/*
 * Reads an Android system property (android.os.SystemProperties, reached by reflection); the
 * default is returned when it is unset or cannot be read.
 */
package com.sysato.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemPropertyUtil {

    public static String getSystemProperty(Context context, String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
