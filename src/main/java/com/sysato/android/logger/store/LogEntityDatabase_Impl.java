/*
 * Builds and manages the SQLite store for log records: one LogEntity table with an auto-increment
 * id and non-null type and content text. The anonymous callback passed to RoomOpenHelper creates and drops
 * tables, checks the on-disk schema against the expected column set, and notifies every listener
 * in mCallbacks on create, open and destructive drop. clearAllTables empties the table. eventDao hands out
 * one LogDaoImpl shared by all callers.
 */
package com.sysato.android.logger.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LogDao;
import unnamed.LogDaoImpl;

public final class LogEntityDatabase_Impl extends LogEntityDatabase {
  private volatile LogDao eventDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, so running creation
        // again overwrites the stored hash instead of adding a second row; this string equals the
        // first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22a08ef2ae93314d4bd1738491eda7f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LogEntity`");
        // mCallbacks may be null when no listeners were supplied, so each notification loop checks it first
        // and reads the size once before iterating.
        if (LogEntityDatabase_Impl.this.mCallbacks != null) {
          int _size = LogEntityDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LogEntityDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (LogEntityDatabase_Impl.this.mCallbacks != null) {
          int _size = LogEntityDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LogEntityDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened handle is stored in mDatabase before internalInitInvalidationTracker(db) and the listeners in mCallbacks run, so it is
        // already in place when any of them executes.
        LogEntityDatabase_Impl.this.mDatabase = db;
        LogEntityDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (LogEntityDatabase_Impl.this.mCallbacks != null) {
          int _size = LogEntityDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LogEntityDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected schema: id is INTEGER, not null and first primary-key column; type and content
        // are TEXT, not null and outside the key; no foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsLogEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLogEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLogEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogEntity = new TableInfo("LogEntity", _columnsLogEntity, _foreignKeysLogEntity, _indicesLogEntity);
        final TableInfo _existingLogEntity = TableInfo.read(db, "LogEntity");
        // Any difference from what TableInfo.read finds on disk gives a failed result whose message
        // prints both sides; a missing content column, for example, shows under Expected but not
        // under Found.
        if (! _infoLogEntity.equals(_existingLogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LogEntity(com.sysato.android.logger.store.entity.LogEntity).\n"
                  + " Expected:\n" + _infoLogEntity + "\n"
                  + " Found:\n" + _existingLogEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "22a08ef2ae93314d4bd1738491eda7f6", "b2455a6f485e00cf5aab56e0afed2cf5");
    // The helper gets the name from configuration.name and the callback above, and is created by the
    // factory in configuration.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared; LogEntity is the only table tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogEntity");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The finally block always ends the transaction, then forces a
    // full WAL checkpoint, and runs VACUUM only when no outer transaction is still open, because
    // SQLite refuses VACUUM inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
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
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
