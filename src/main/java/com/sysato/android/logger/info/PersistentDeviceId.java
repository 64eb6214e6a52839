/*
 * PersistentIdentity for a device id stored under its own preferences key. The id is created once
 * on first access and reloaded on later launches.
 */
package com.sysato.android.logger.info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

public class PersistentDeviceId extends PersistentIdentity<String> {

  public PersistentDeviceId(Future<SharedPreferences> storedPreferences, Context context) {
    super(storedPreferences, "SYSATO_PERSISTENT_DEVICE_ID", new IdentityConverter<String>() {
      @Override
      public String save(String ret) {
        // Null is never written: a missing value is regenerated through create.
        return ret == null ? create() : ret;
      }

      @Override
      public String create() {
        // The Android ID is used only when AndroidIds.isValidAndroidId accepts it. Otherwise a
        // random UUID is used, which stays stable only because get commits it right away.
        String androidId = AndroidIds.INSTANCE.getAndroidID(context);
        if (AndroidIds.INSTANCE.isValidAndroidId(androidId)) {
          return androidId;
        }
        return UUID.randomUUID().toString();
      }

      @Override
      public String load(String ret) {
        return ret;
      }
    });
  }
}
