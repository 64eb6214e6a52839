/*
 * PersistentIdentity for an advertising id stored under its own preferences key. The id is created
 * once and then reloaded unchanged.
 */
package com.sysato.android.logger.info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class PersistentAdId extends PersistentIdentity<String> {

  public PersistentAdId(Future<SharedPreferences> loadStoredPreferences, Context context) {
    super(loadStoredPreferences, "SYSATO_PERSISTENT_ADID", new IdentityConverter<String>() {
      @Override
      public String save(String ret) {
        // A null value is replaced by a freshly created id before writing, so a null is never
        // stored.
        return ret == null ? create() : ret;
      }

      @Override
      public String create() {
        // On failure the result is a non-null fallback, which get caches and commit stores. Later
        // launches load that fallback instead of calling getGoogleAdId again.
        try {
          return GoogleAdIdProvider.getGoogleAdId(context);
        } catch (Exception ignored) {
          ignored.printStackTrace();
        }
        return "";
      }

      @Override
      public String load(String ret) {
        return ret;
      }
    });
  }
}
