/*
 * Room DAO implementation of LogDao for the LogEntity table (id, type, content), in the style of
 * Room's generated code. "Older" logs are the ones with the lowest ids, so deleteOlderLogs removes
 * the given number of oldest rows (of one type, or of all types). The suspend methods run their
 * statement on the calling coroutine's thread and return the result at once; the logger calls
 * them from Dispatchers.IO.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LogDaoImpl implements LogDao {
  private final RoomDatabase __db;

  /**
   * Writes each LogEntity as one row through the INSERT below; it is only used inside the
   * transaction of insertAll.
   */
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderLogs_1;

  public LogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a new entity with id 0 gets its key
        // from the table; OR ABORT makes a row with an existing id fail the insert with an
        // exception.
        return "INSERT OR ABORT INTO `LogEntity` (`id`,`type`,`content`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getContent());
      }
    };
    // Each SharedSQLiteStatement compiles its query once and hands it out through acquire, so
    // every acquire below is paired with a release in a finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM LogEntity";
      }
    };
    this.__preparedStmtOfDeleteOlderLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the lowest ids of the given type and LIMIT caps how many; the value
        // bound from days is used only as that row count. In SQLite a negative LIMIT means no cap,
        // so every row of that type would go.
        return "DELETE FROM LogEntity WHERE id IN (SELECT id FROM LogEntity WHERE type = ? ORDER BY id ASC LIMIT ?)";
      }
    };
    this.__preparedStmtOfDeleteOlderLogs_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same oldest-first deletion without the type filter, counting across every type
        // together.
        return "DELETE FROM LogEntity WHERE id IN (SELECT id FROM LogEntity ORDER BY id ASC LIMIT ?)";
      }
    };
  }

  @Override
  public Object insertAll(final LogEntity[] logs, final Continuation<? super Unit> continuation) {
    // Room's check that this thread is not inside a suspending transaction, made before any
    // blocking database work.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in one transaction means all rows are inserted or none: if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntity.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Returning Unit at once completes the suspend call without ever suspending.
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement goes back for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteOlderLogs(final String type, final int days, final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderLogs.acquire();
    // Arguments are bound on every call because the acquired statement is shared and may still
    // hold the values of an earlier call.
    _stmt.bindString(1, type);
    _stmt.bindLong(2, days);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderLogs.release(_stmt);
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteOlderLogs(final int days, final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderLogs_1.acquire();
    _stmt.bindLong(1, days);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderLogs_1.release(_stmt);
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call with one placeholder per id, for example three ids give IN
    // (?,?,?), so this statement is compiled fresh instead of shared.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LogEntity WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL, which never equals any id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object getLogsByType(final String type, final int limit, final Continuation<? super List<LogEntity>> continuation) {
    // The second argument of acquire is the number of placeholders; the pooled query goes back to
    // the pool when readLogs releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LogEntity WHERE type = ? ORDER BY id ASC LIMIT ?", 2);
    _statement.bindString(1, type);
    _statement.bindLong(2, limit);
    // The query runs at once on the calling thread and the finished list is returned as the
    // result.
    return readLogs(_statement);
  }

  @Override
  public Object getLogs(final int limit, final Continuation<? super List<LogEntity>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LogEntity ORDER BY id ASC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return readLogs(_statement);
  }

  /**
   * Owns the statement it is given: it closes the cursor and releases the statement in finally, so
   * callers must not touch the statement afterwards.
   */
  private List<LogEntity> readLogs(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor and null passes no cancellation signal, so the rows
    // are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // The list is presized to the cursor's row count, so adding rows never grows it.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new LogEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfContent)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAllTypes(final Continuation<? super List<String>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT type FROM LogEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Index 0 is the only selected column, the distinct type string.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getCount(final Continuation<? super Long> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LogEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row, and 0L covers a cursor with no first row.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since id, type and content are bound directly as long and
    // strings.
    return Collections.emptyList();
  }
}
