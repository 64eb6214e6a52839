/*
 * Produces a Future for a SharedPreferences file whose loading runs on a dedicated background
 * thread. The caller gets the future immediately and blocks only when it calls get, so the first
 * disk read of the file happens off the calling thread.
 */
package com.sysato.android.logger.info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

class PreferencesFutureFactory {
  private final Executor executor;

  PreferencesFutureFactory() {
    // Each factory owns its own single worker thread. Every fetch on this factory runs on that
    // thread, one after another.
    executor = Executors.newSingleThreadExecutor();
  }

  Future<SharedPreferences> fetchPreferences(Context context, String preferencesName) {
    final PreferencesCallable callable = new PreferencesCallable(context, preferencesName);
    // A FutureTask is both the Runnable handed to the executor and the Future returned, so the
    // caller waits on the same object that does the work.
    final FutureTask<SharedPreferences> task = new FutureTask<SharedPreferences>(callable);
    executor.execute(task);
    return task;
  }

  private static class PreferencesCallable implements Callable<SharedPreferences> {
    private final Context context;
    private final String preferencesName;

    PreferencesCallable(Context context, String preferencesName) {
      this.context = context;
      this.preferencesName = preferencesName;
    }

    @Override
    public SharedPreferences call() {
      // MODE_PRIVATE keeps the file readable only by this app.
      return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }
  }
}
