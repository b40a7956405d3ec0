/*
 * Implements a Room DAO over the AD_CLOSE_RECORD table on the given RoomDatabase. Each write opens
 * its own transaction, commits only after every statement succeeds, and rolls back if one throws.
 * The table can be trimmed to its 50 highest ids, and rows can be read back by position code.
 * insertWithTrim hands the rest of its work to the interface's default method, so the shared
 * transaction covers every call that method makes through this DAO.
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

import cn.belnorex.data.db.entity.ad.AdCloseRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdCloseRecordDaoImpl implements AdCloseRecordDao {
  // Shared by all methods; every transaction and query below runs on this database instance.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AdCloseRecord> __insertionAdapterOfAdCloseRecord;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public AdCloseRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdCloseRecord = new EntityInsertionAdapter<AdCloseRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 lets the table supply the
        // id when id is an integer primary key. An insert that clashes with an existing row on a
        // unique key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `AD_CLOSE_RECORD` (`id`,`posCode`,`adId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdCloseRecord entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPosCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPosCode());
        }
        if (entity.getAdId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the 50 rows with the highest ids. For example, with ids 1 to 60 stored, rows
        // 1 to 10 are deleted; with 50 or fewer rows, nothing is deleted.
        final String _query = "DELETE FROM AD_CLOSE_RECORD WHERE id NOT IN (SELECT id FROM AD_CLOSE_RECORD ORDER BY id DESC LIMIT 50)";
        return _query;
      }
    };
  }

  @Override
  public void insertRecords(final AdCloseRecord... adCloseRecord) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All entities are inserted inside one transaction, so if any insert throws, endTransaction
      // runs without the success mark and every insert in the call is rolled back.
      this.__insertionAdapterOfAdCloseRecord.insert(adCloseRecord);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteOldRecords() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it returns to its owner even when
    // the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<AdCloseRecord> selectByPosCode(final String posCode) {
    final String _sql = "SELECT * FROM AD_CLOSE_RECORD WHERE posCode = ?";
    // Pooled query with one bind slot; it must be released, which the finally block below does
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null posCode binds NULL, and `posCode = NULL` is never true in SQL, so this case always
    // returns an empty list rather than the rows whose posCode is null.
    if (posCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, posCode);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // These lookups throw if the query's result lacks a column, so renaming a column in the
      // entity without updating this code fails fast here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosCode = CursorUtil.getColumnIndexOrThrow(_cursor, "posCode");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final List<AdCloseRecord> _result = new ArrayList<AdCloseRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdCloseRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPosCode;
        if (_cursor.isNull(_cursorIndexOfPosCode)) {
          _tmpPosCode = null;
        } else {
          _tmpPosCode = _cursor.getString(_cursorIndexOfPosCode);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        _item = new AdCloseRecord(_tmpId,_tmpPosCode,_tmpAdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertWithTrim(final AdCloseRecord... adCloseRecord) {
    // Runs the interface's default implementation inside one transaction.
    this.__db.beginTransaction();
    try {
      AdCloseRecordDao.DefaultImpls.insertWithTrim(this, adCloseRecord);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  // The entity has only long and String fields, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
