/*
 * Implements a Room DAO over brand_search_table, whose rows map to BrandSearchDbEntity with six
 * columns. Writes come in two forms: an insert that replaces clashing rows, run as one transaction
 * per call, and a delete that removes every row. Reads come as a Flow that emits a fresh list,
 * newest update_time first, whenever the table changes; as the same list fetched once; or as the
 * result of caller-supplied SQL. The caller-supplied path uses a lenient converter that tolerates
 * missing columns, while the fixed queries require every column to be present.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandSearchDaoImpl implements BrandSearchDao {
  public final RoomDatabase __db;

  // Binds the six columns in the order the INSERT lists them. The update time is bound as a long
  // and is never null; each String bind falls back to NULL.
  public final EntityInsertionAdapter<BrandSearchDbEntity> __insertionAdapterOfBrandSearchDbEntity;

  // Built once here and held for the lifetime of the DAO, alongside the insertion adapter.
  public final EntityDeletionOrUpdateAdapter<BrandSearchDbEntity> __updateAdapterOfBrandSearchDbEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandSearchDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandSearchDbEntity = new EntityInsertionAdapter<BrandSearchDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is deleted and the new one inserted,
        // so a repeated insert of the same entity overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `brand_search_table` (`market_code`,`stock_code`,`company_name`,`brand_name`,`update_time`,`stock_mark`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrandSearchDbEntity entity) {
        if (entity.getMarketCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMarketCode());
        }
        if (entity.getStockCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStockCode());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCompanyName());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBrandName());
        }
        statement.bindLong(5, entity.getUpdateTime());
        if (entity.getStockMark() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStockMark());
        }
      }
    };
    this.__updateAdapterOfBrandSearchDbEntity = new EntityDeletionOrUpdateAdapter<BrandSearchDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by market_code and stock_code. If either is null, `= NULL` matches
        // nothing and the update changes no row. OR ABORT makes a constraint clash fail the
        // statement.
        return "UPDATE OR ABORT `brand_search_table` SET `market_code` = ?,`stock_code` = ?,`company_name` = ?,`brand_name` = ?,`update_time` = ?,`stock_mark` = ? WHERE `market_code` = ? AND `stock_code` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrandSearchDbEntity entity) {
        if (entity.getMarketCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMarketCode());
        }
        if (entity.getStockCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStockCode());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCompanyName());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBrandName());
        }
        statement.bindLong(5, entity.getUpdateTime());
        if (entity.getStockMark() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStockMark());
        }
        // Slots 7 and 8 read the key from the same entity as slots 1 and 2, so an update always
        // locates the row by the entity's current codes and rewrites them to the same values.
        if (entity.getMarketCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMarketCode());
        }
        if (entity.getStockCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStockCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it clears the whole table; an observeAll flow then emits an
        // empty list.
        final String _query = "DELETE FROM brand_search_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final BrandSearchDbEntity... brandSearchDbEntity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfBrandSearchDbEntity.insert(brandSearchDbEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, whether the delete or the transaction
    // throws or not.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<BrandSearchDbEntity>> observeAll() {
    // Newest entries come first; rows with equal update_time have no defined order among
    // themselves.
    final String _sql = "SELECT * FROM brand_search_table ORDER by update_time desc";
    // Acquired once and reused for every rerun of the flow below; unlike getAll, it is not
    // released after each query but only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable again whenever brand_search_table is invalidated by a write,
    // emitting a new list each time. The false argument means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"brand_search_table"}, new Callable<List<BrandSearchDbEntity>>() {
      @Override
      @NonNull
      public List<BrandSearchDbEntity> call() throws Exception {
        // A fresh cursor is opened on each rerun and closed in the finally below, while the
        // statement stays bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "market_code");
          final int _cursorIndexOfStockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_code");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStockMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_mark");
          // Presized to the row count, so the list does not grow while the cursor is read.
          final List<BrandSearchDbEntity> _result = new ArrayList<BrandSearchDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrandSearchDbEntity _item;
            final String _tmpMarketCode;
            if (_cursor.isNull(_cursorIndexOfMarketCode)) {
              _tmpMarketCode = null;
            } else {
              _tmpMarketCode = _cursor.getString(_cursorIndexOfMarketCode);
            }
            final String _tmpStockCode;
            if (_cursor.isNull(_cursorIndexOfStockCode)) {
              _tmpStockCode = null;
            } else {
              _tmpStockCode = _cursor.getString(_cursorIndexOfStockCode);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final long _tmpUpdateTime;
            // update_time is read as a plain long; a NULL stored in this column reads back as 0.
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpStockMark;
            if (_cursor.isNull(_cursorIndexOfStockMark)) {
              _tmpStockMark = null;
            } else {
              _tmpStockMark = _cursor.getString(_cursorIndexOfStockMark);
            }
            _item = new BrandSearchDbEntity(_tmpMarketCode,_tmpStockCode,_tmpCompanyName,_tmpBrandName,_tmpUpdateTime,_tmpStockMark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage-collected, which is the only
      // point at which the flow's statement is freed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BrandSearchDbEntity> getAll() {
    // Runs the same query as observeAll, but once, on the caller's thread, with the statement
    // released after the cursor is closed.
    final String _sql = "SELECT * FROM brand_search_table ORDER by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "market_code");
      final int _cursorIndexOfStockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_code");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStockMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_mark");
      final List<BrandSearchDbEntity> _result = new ArrayList<BrandSearchDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BrandSearchDbEntity _item;
        final String _tmpMarketCode;
        if (_cursor.isNull(_cursorIndexOfMarketCode)) {
          _tmpMarketCode = null;
        } else {
          _tmpMarketCode = _cursor.getString(_cursorIndexOfMarketCode);
        }
        final String _tmpStockCode;
        if (_cursor.isNull(_cursorIndexOfStockCode)) {
          _tmpStockCode = null;
        } else {
          _tmpStockCode = _cursor.getString(_cursorIndexOfStockCode);
        }
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpStockMark;
        if (_cursor.isNull(_cursorIndexOfStockMark)) {
          _tmpStockMark = null;
        } else {
          _tmpStockMark = _cursor.getString(_cursorIndexOfStockMark);
        }
        _item = new BrandSearchDbEntity(_tmpMarketCode,_tmpStockCode,_tmpCompanyName,_tmpBrandName,_tmpUpdateTime,_tmpStockMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BrandSearchDbEntity> rawQuery(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    // The query comes from the caller, so its columns and bind arguments are whatever the caller
    // built. This method closes the cursor but does not release the query.
    final Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      final List<BrandSearchDbEntity> _result = new ArrayList<BrandSearchDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up again for every row, because a raw query's projection is not known
        // in advance.
        final BrandSearchDbEntity _item = __entityCursorConverter_codeCodeCnNameNameUpdateTimeStockMark(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Columns missing from the cursor map to null, or 0 for the update time.
  public final BrandSearchDbEntity __entityCursorConverter_codeCodeCnNameNameUpdateTimeStockMark(
      @NonNull final Cursor cursor) {
    // Unlike the fixed queries, which throw on a missing column, this converter builds an entity
    // from whichever columns the cursor has.
    final BrandSearchDbEntity _entity;
    // getColumnIndex returns -1 when the cursor has no such column, and each -1 is checked below
    // before the cursor is read.
    final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndex(cursor, "market_code");
    final int _cursorIndexOfStockCode = CursorUtil.getColumnIndex(cursor, "stock_code");
    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndex(cursor, "company_name");
    final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(cursor, "brand_name");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
    final int _cursorIndexOfStockMark = CursorUtil.getColumnIndex(cursor, "stock_mark");
    final String _tmpMarketCode;
    if (_cursorIndexOfMarketCode == -1) {
      _tmpMarketCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMarketCode)) {
        _tmpMarketCode = null;
      } else {
        _tmpMarketCode = cursor.getString(_cursorIndexOfMarketCode);
      }
    }
    final String _tmpStockCode;
    if (_cursorIndexOfStockCode == -1) {
      _tmpStockCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStockCode)) {
        _tmpStockCode = null;
      } else {
        _tmpStockCode = cursor.getString(_cursorIndexOfStockCode);
      }
    }
    final String _tmpCompanyName;
    if (_cursorIndexOfCompanyName == -1) {
      _tmpCompanyName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCompanyName)) {
        _tmpCompanyName = null;
      } else {
        _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
      }
    }
    final String _tmpBrandName;
    if (_cursorIndexOfBrandName == -1) {
      _tmpBrandName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBrandName)) {
        _tmpBrandName = null;
      } else {
        _tmpBrandName = cursor.getString(_cursorIndexOfBrandName);
      }
    }
    final long _tmpUpdateTime;
    // For example, a raw `SELECT market_code, stock_code ...` yields entities with both codes
    // filled, both names and the stock mark null, and an update time of 0.
    if (_cursorIndexOfUpdateTime == -1) {
      _tmpUpdateTime = 0;
    } else {
      _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    }
    final String _tmpStockMark;
    if (_cursorIndexOfStockMark == -1) {
      _tmpStockMark = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStockMark)) {
        _tmpStockMark = null;
      } else {
        _tmpStockMark = cursor.getString(_cursorIndexOfStockMark);
      }
    }
    // The entity is created through its full six-argument constructor, so every field gets a value
    // even when its column was absent.
    _entity = new BrandSearchDbEntity(_tmpMarketCode,_tmpStockCode,_tmpCompanyName,_tmpBrandName,_tmpUpdateTime,_tmpStockMark);
    return _entity;
  }

  // All six fields are Strings or a long, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
