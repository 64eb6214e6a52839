/*
 * Process-wide starter for the SDK's preferences. On its first call it begins loading a fixed-name
 * private preferences file in the background and publishes the pending result in a static field
 * that other classes read.
 */
package com.sysato.android.logger.info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class PreferencesLoader {
  /**
   * Stays null until initLoader has run once. Identity classes need this future before they can
   * read anything.
   */
  public static Future<SharedPreferences> preferencesFuture;
  private static volatile PreferencesLoader instance = null;

  private PreferencesLoader(Context context) {
    // Uses the application context, so no Activity is kept alive by the background load.
    preferencesFuture =
        new PreferencesFutureFactory().fetchPreferences(context.getApplicationContext(),
            "com.sensorsdata.analytics.android.sdk.SensorsDataAPI");
  }

  /**
   * Only the first call starts a load. Later calls return the same instance and ignore their
   * context.
   */
  public static PreferencesLoader initLoader(Context context) {
    if (instance == null) {
      instance = new PreferencesLoader(context);
    }
    return instance;
  }
}
