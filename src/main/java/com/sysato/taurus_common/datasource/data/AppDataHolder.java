/*
 * Tracks whether the app is in the background: registered for every activity's lifecycle, it
 * counts started activities, and the app is in the background while none is started.
 */
package com.sysato.taurus_common.datasource.data;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppDataHolder implements Application.ActivityLifecycleCallbacks {

    private static final AppDataHolder instance = new AppDataHolder();

    private int startedCount = 0;

    private AppDataHolder() {
    }

    public static AppDataHolder getInstance() {
        return instance;
    }

    public boolean isInBackground() {
        return startedCount <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
