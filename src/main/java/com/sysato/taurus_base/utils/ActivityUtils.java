/*
 * Null-safe checks on whether an Activity is gone, treating destroyed or finishing the same as
 * null.
 */
package com.sysato.taurus_base.utils;

import android.app.Activity;

/**
 * activity相关的工具类
 */
public class ActivityUtils {

    /**
     * 判断 Activity 是否 Destroy
     *
     * @param activity 要判断的activity
     * @return {@code true}: yes<br>{@code  false}: no
     */
    public static boolean isNull(final Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * Exact negation of isNull, so the two always disagree for the same activity.
     */
    public static boolean isNotNull(final Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

}
