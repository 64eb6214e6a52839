/*
 * Builds and manages the SQLite store for log records: one LogEntity table with an auto-increment
 * id and non-null type and content text. The anonymous callback passed to u creates and drops
 * tables, checks the on-disk schema against the expected column set, and notifies every listener
 * in c on create, open and destructive drop. clearAllTables empties the table. eventDao hands out
 * one LogDaoImpl shared by all callers.
 */
package com.sysato.android.logger.store;

import androidx.room.f;
import androidx.room.l;
import androidx.room.u;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.eb;
import unnamed.ef;
import unnamed.eh;
import unnamed.ei;
import unnamed.LogDao;
import unnamed.LogDaoImpl;

public final class LogEntityDatabase_Impl extends LogEntityDatabase {
  private volatile LogDao eventDaoInstance;

  @Override
  protected ei a(f configuration) {
    final u _openCallback = new u(configuration, new u.a(1) {
      @Override
      public void createAllTables(eh db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, so running creation
        // again overwrites the stored hash instead of adding a second row; this string equals the
        // first hash passed to u below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22a08ef2ae93314d4bd1738491eda7f6')");
      }

      @Override
      public void dropAllTables(eh db) {
        db.execSQL("DROP TABLE IF EXISTS `LogEntity`");
        // c may be null when no listeners were supplied, so each notification loop checks it first
        // and reads the size once before iterating.
        if (LogEntityDatabase_Impl.this.c != null) {
          int _size = LogEntityDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            LogEntityDatabase_Impl.this.c.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void a(eh db) {
        if (LogEntityDatabase_Impl.this.c != null) {
          int _size = LogEntityDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            LogEntityDatabase_Impl.this.c.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(eh db) {
        // The opened handle is stored in a before a(db) and the listeners in c run, so it is
        // already in place when any of them executes.
        LogEntityDatabase_Impl.this.a = db;
        LogEntityDatabase_Impl.this.a(db);
        if (LogEntityDatabase_Impl.this.c != null) {
          int _size = LogEntityDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            LogEntityDatabase_Impl.this.c.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(eh db) {
        eb.dropFtsSyncTriggers(db);
      }

      @Override
      protected u.b c(eh db) {
        // Expected schema: id is INTEGER, not null and first primary-key column; type and content
        // are TEXT, not null and outside the key; no foreign keys or indices are expected.
        final HashMap<String, ef.a> _columnsLogEntity = new HashMap<String, ef.a>(3);
        _columnsLogEntity.put("id", new ef.a("id", "INTEGER", true, 1, null, 1));
        _columnsLogEntity.put("type", new ef.a("type", "TEXT", true, 0, null, 1));
        _columnsLogEntity.put("content", new ef.a("content", "TEXT", true, 0, null, 1));
        final HashSet<ef.b> _foreignKeysLogEntity = new HashSet<ef.b>(0);
        final HashSet<ef.d> _indicesLogEntity = new HashSet<ef.d>(0);
        final ef _infoLogEntity = new ef("LogEntity", _columnsLogEntity, _foreignKeysLogEntity, _indicesLogEntity);
        final ef _existingLogEntity = ef.read(db, "LogEntity");
        // Any difference from what ef.read finds on disk gives a failed result whose message
        // prints both sides; a missing content column, for example, shows under Expected but not
        // under Found.
        if (! _infoLogEntity.equals(_existingLogEntity)) {
          return new u.b(false, "LogEntity(com.sysato.android.logger.store.entity.LogEntity).\n"
                  + " Expected:\n" + _infoLogEntity + "\n"
                  + " Found:\n" + _existingLogEntity);
        }
        return new u.b(true, null);
      }

      @Override
      public void onPostMigrate(eh db) {
      }
    }, "22a08ef2ae93314d4bd1738491eda7f6", "b2455a6f485e00cf5aab56e0afed2cf5");
    // The helper gets the name from configuration.c and the callback above, and is created by the
    // factory in configuration.a.
    final ei.b _sqliteConfig = ei.b.builder(configuration.b)
        .name(configuration.c)
        .callback(_openCallback)
        .build();
    final ei _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected l c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared; LogEntity is the only table tracked.
    return new l(this, _shadowTablesMap, _viewTables, "LogEntity");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The finally block always ends the transaction, then forces a
    // full WAL checkpoint, and runs VACUUM only when no outer transaction is still open, because
    // SQLite refuses VACUUM inside a transaction.
    super.assertNotMainThread();
    final eh _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> d() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to whatever converter classes LogDaoImpl reports it needs.
    _typeConvertersMap.put(LogDao.class, LogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogDao eventDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under the lock makes concurrent first callers share one LogDaoImpl.
    if (eventDaoInstance != null) {
      return eventDaoInstance;
    } else {
      synchronized(this) {
        if(eventDaoInstance == null) {
          eventDaoInstance = new LogDaoImpl(this);
        }
        return eventDaoInstance;
      }
    }
  }
}
