/*
 * Lazily reads one string-valued identity from SharedPreferences that load on a background thread,
 * caching the decoded value in memory. Subclasses supply an IdentityConverter that creates a value
 * when none is stored, decodes a stored string and encodes a value for storage. get blocks until
 * the preferences are ready. If nothing is stored, get creates a value and persists it through
 * commit. Both methods lock on the preferences future, so instances sharing that future take
 * turns.
 */
package com.sysato.android.logger.info;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.sysato.android.logger.DebugLogger;

/**
 * 提供灵活可扩展的方式获取 SharedPreferences 中存储的 ID。
 *
 * @param <T> 存储在 SharedPreferences 中的值的类型。
 */
@SuppressLint("CommitPrefEdits")
public abstract class PersistentIdentity<T> {
  /**
   * Both the source of the preferences and the monitor for reads and writes.
   */
  private final Future<SharedPreferences> preferencesFuture;
  private final IdentityConverter<T> converter;
  private final String prefsKey;
  /**
   * Null means not loaded yet, so the next get reads storage again.
   */
  private T cachedValue;

  PersistentIdentity(Future<SharedPreferences> storedPreferences, String prefsKey,
                     IdentityConverter<T> converter) {
    preferencesFuture = storedPreferences;
    this.converter = converter;
    this.prefsKey = prefsKey;
  }

  /**
   * 获取数据
   */
  public T get() {
    if (cachedValue == null) {
      synchronized (preferencesFuture) {
        String encoded = null;
        try {
          // Blocks until the background preferences load finishes. A failed load leaves encoded
          // null, so a value is created instead.
          final SharedPreferences prefs = preferencesFuture.get();
          if (prefs != null) {
            encoded = prefs.getString(prefsKey, null);
          }
        } catch (final ExecutionException e) {
          DebugLogger.INSTANCE
              .d("PersistentIdentity", "Cannot read distinct ids from sharedPreferences.",
                  e.getCause());
        } catch (final InterruptedException e) {
          DebugLogger.INSTANCE
              .d("PersistentIdentity", "Cannot read distinct ids from sharedPreferences.", e);
        }
        if (null == encoded) {
          cachedValue = converter.create();
          // commit takes the same monitor again, which Java's reentrant locks allow while it is
          // already held.
          commit(cachedValue);
        } else {
          cachedValue = converter.load(encoded);
        }
      }
    }
    return cachedValue;
  }

  /**
   * 更新数据
   */
  public void commit(T value) {
    // The cache is set before storage is reached, so get returns this value even if the
    // preferences can't be obtained.
    cachedValue = value;
    synchronized (preferencesFuture) {
      SharedPreferences prefs = null;
      try {
        prefs = preferencesFuture.get();
      } catch (final ExecutionException e) {
        DebugLogger.INSTANCE
            .d("PersistentIdentity", "Cannot read distinct ids from sharedPreferences.",
                e.getCause());
      } catch (final InterruptedException e) {
        DebugLogger.INSTANCE
            .d("PersistentIdentity", "Cannot read distinct ids from sharedPreferences.", e);
      }
      if (null != prefs) {
        final SharedPreferences.Editor editor = prefs.edit();
        // commit(null) therefore regenerates a value through create rather than storing null.
        if (null == cachedValue) {
          cachedValue = converter.create();
        }
        editor.putString(prefsKey, converter.save(cachedValue));
        // apply writes in the background, and the in-memory cache already holds the value.
        editor.apply();
      }
    }
  }

  /**
   * save encodes a value to its stored string, create makes a new value when none exists, and load
   * decodes a stored string.
   */
  interface IdentityConverter<T> {
    String save(T oldValue);

    T create();

    T load(String configString);
  }
}
