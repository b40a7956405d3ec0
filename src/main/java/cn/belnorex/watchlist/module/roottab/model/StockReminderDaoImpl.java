/*
 * Provides Room data access for the STOCK_REMINDER table, which stores one assetId per row. The
 * constructor builds two reusable statements on the shared database: an insert that replaces
 * clashing rows, and a delete of every row. insertAll and deleteAll run these statements inside a
 * transaction. getAll reads every row back into a StockReminder. A null assetId is stored and read
 * back as SQL NULL.
 */
package cn.belnorex.watchlist.module.roottab.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockReminderDaoImpl implements StockReminderDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StockReminder> __insertionAdapterOfStockReminder;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StockReminderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockReminder = new EntityInsertionAdapter<StockReminder>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites it instead of
        // throwing and failing the call.
        return "INSERT OR REPLACE INTO `STOCK_REMINDER` (`assetId`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StockReminder entity) {
        // bindString does not accept null, so a null assetId is bound as SQL NULL instead.
        if (entity.getAssetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAssetId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from STOCK_REMINDER";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<StockReminder> stockReminder) {
    // The whole list goes into one transaction. If any insert throws, endTransaction runs without
    // the success mark, and every row from this call is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockReminder.insert(stockReminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled delete statement is shared. It is acquired here and released in finally, so
    // later calls can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<StockReminder> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns; callers must
    // not rely on insertion order.
    final String _sql = "SELECT * FROM STOCK_REMINDER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final List<StockReminder> _result = new ArrayList<StockReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        _result.add(new StockReminder(_tmpAssetId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
