/*
 * Holds one process-wide Context set by init; getContext returns null until init runs, and a later
 * init replaces the earlier value.
 */
package com.sysato.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private AppContextHolder() {
        throw new AssertionError("Don't instance!");
    }

    public static void init(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
