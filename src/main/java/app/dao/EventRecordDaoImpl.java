/*
 * Stores and reads app event records in the Room table event_record_table for AppEventRecordDao.
 * Writes go through a prepared insert adapter and a shared delete statement, each run inside a
 * database transaction. Reads build a one-off RoomSQLiteQuery, run it through DBUtil.query and
 * turn rows into entities with __entityFromCursor, and __queryOne serves the single-row reads.
 * Every method first asserts it is not inside a suspending transaction, and every acquired cursor
 * and statement is closed or released in a finally block, so an exception still frees them.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.belnorex.data.db.entity.report.AppEventRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventRecordDaoImpl implements AppEventRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AppEventRecordEntity> __insertionAdapterOfAppEventRecordEntity;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public EventRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEventRecordEntity = new EntityInsertionAdapter<AppEventRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a record whose id already exists overwrite that row. nullif turns an id
        // of 0 into NULL, so an entity whose id was never set is inserted without an id rather
        // than as id 0.
        return "INSERT OR REPLACE INTO `event_record_table` (`timestamp`,`data`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppEventRecordEntity entity) {
        // Positions follow the column list in the query: 1 is timestamp, 2 is data, 3 is id.
        statement.bindLong(1, entity.getTimestamp());
        // A null data string is bound as SQL NULL, since bindString takes no null value.
        if (entity.getData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getData());
        }
        statement.bindLong(3, entity.getId());
      }
    };
    // One compiled delete statement is reused across calls, so delete must release it after each
    // acquire.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM event_record_table WHERE id BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AppEventRecordEntity... eventRecords) {
    __db.assertNotSuspendingTransaction();
    // All records of one call go in under a single transaction, so a failure part-way leaves none
    // of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppEventRecordEntity.insert(eventRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int startId, final int endId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Both bounds are bound before the transaction starts. BETWEEN includes both ends, so
    // delete(3, 5) removes ids 3, 4 and 5, and a start above the end removes nothing.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, endId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public long getSize() {
    final String _sql = "SELECT count(id) FROM event_record_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query yields one row; the 0 branch only covers a cursor without rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppEventRecordEntity getFirst() {
    // Lowest id first; on an empty table __queryOne returns null.
    final String _sql = "SELECT * FROM event_record_table ORDER by id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryOne(_statement);
  }

  @Override
  public AppEventRecordEntity getLast() {
    final String _sql = "SELECT * FROM event_record_table ORDER by id desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryOne(_statement);
  }

  @Override
  public List<AppEventRecordEntity> getRange(final int count, final int startIndex,
      final int endId) {
    // Placeholders are bound in SQL order, not argument order: endId first, then count, then
    // startIndex. For getRange(10, 20, 500) the query keeps ids up to 500 in id order, skips 20
    // rows and returns at most the next 10.
    final String _sql = "SELECT * FROM event_record_table WHERE id <= ? ORDER by id  LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, endId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AppEventRecordEntity> _result = new ArrayList<AppEventRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityFromCursor(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query that gives at most one row and maps the first row, or returns null when there is
  // none. It releases the statement it is given, so callers must not use that statement
  // afterwards.
  private AppEventRecordEntity __queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppEventRecordEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds an entity from the cursor's current row. Column indexes are looked up by name on each
  // call, and a missing column throws. The constructor takes only timestamp and data, so the id is
  // set afterwards.
  private AppEventRecordEntity __entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final long _tmpTimestamp;
    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    final String _tmpData;
    if (_cursor.isNull(_cursorIndexOfData)) {
      _tmpData = null;
    } else {
      _tmpData = _cursor.getString(_cursorIndexOfData);
    }
    final AppEventRecordEntity _item = new AppEventRecordEntity(_tmpTimestamp,_tmpData);
    final int _tmpId;
    _tmpId = _cursor.getInt(_cursorIndexOfId);
    _item.setId(_tmpId);
    return _item;
  }

  // This DAO needs no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> emptyConverters() {
    return Collections.emptyList();
  }
}
