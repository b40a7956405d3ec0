/*
 * Stores and reads two reference tables of stock and fund basics through one Room database. Each
 * insert method runs a prebuilt insertion adapter inside a transaction. The adapter binds seven
 * nullable string fields, in column order, to an INSERT OR REPLACE statement. The getAll methods
 * run a fixed SELECT * and map rows by required column names. The raw methods run a query the
 * caller supplies and map each row through per-entity converters that leave absent columns null.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.belnorex.data.db.entity.stock.StockBasicDbEntity;
import cn.belnorex.data.db.entity.watchlist.FundBasicDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method works through the same database handle, and each checks that it is not inside a
 * suspending transaction before it touches the database.
 */
public final class BasicInfoDaoImpl implements BasicInfoDao {
  /**
   * Passed to both adapters in the constructor and used by every query, so all reads and writes
   * here go to one database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor, so every insertFunds call reuses the same insert statement and
   * binding logic.
   */
  public final EntityInsertionAdapter<FundBasicDbEntity> __insertionAdapterOfFundBasicDbEntity;

  /**
   * Stock counterpart of the fund adapter, also built once and shared by every insertStocks call.
   */
  public final EntityInsertionAdapter<StockBasicDbEntity> __insertionAdapterOfStockBasicDbEntity;

  public BasicInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFundBasicDbEntity = new EntityInsertionAdapter<FundBasicDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that collides with the table's primary key or unique constraint
        // replace the stored row instead of failing, so the last write wins.
        return "INSERT OR REPLACE INTO `fund_basic_table` (`isin`,`productId`,`simplified_name`,`traditional_name`,`english_name`,`currency`,`market`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based and must follow the column order in createQuery exactly;
      // if a bind is reordered, values land in the wrong columns without any error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FundBasicDbEntity value) {
        // A null field is bound as SQL NULL explicitly rather than passed to bindString, which
        // does not take null.
        if (value.getIsin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIsin());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        // Position 3 is the simplified_name column, and its value comes from getChineseName.
        if (value.getChineseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChineseName());
        }
        if (value.getTraditionalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTraditionalName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnglishName());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        if (value.getMarket() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMarket());
        }
      }
    };
    this.__insertionAdapterOfStockBasicDbEntity = new EntityInsertionAdapter<StockBasicDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes placeholders 1 to 7 as market code, stock code, type, the three
        // names, and mark; bind below follows the same order.
        return "INSERT OR REPLACE INTO `stock_basic_table` (`market_code`,`stock_code`,`stock_type`,`simplified_name`,`traditional_name`,`english_name`,`stock_mark`) VALUES (?,?,?,?,?,?,?)";
      }

      // Same null-to-NULL binding as the fund adapter, and it is order-sensitive in the same way.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final StockBasicDbEntity value) {
        if (value.getMarketCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMarketCode());
        }
        if (value.getStockCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStockCode());
        }
        if (value.getStockType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStockType());
        }
        // Position 4 is simplified_name and is filled from getChineseName, matching the column
        // list above.
        if (value.getChineseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChineseName());
        }
        if (value.getTraditionalName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTraditionalName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnglishName());
        }
        if (value.getStockMark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStockMark());
        }
      }
    };
  }

  /**
   * No type converters are needed because every mapped column is read and written as a plain
   * string.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole varargs batch goes in one transaction, so a failure on any row skips
   * setTransactionSuccessful and endTransaction rolls back every row in the batch; an empty call
   * commits nothing.
   */
  @Override
  public void insertStocks(final StockBasicDbEntity... stocks) {
    // Fails fast instead of blocking when the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockBasicDbEntity.insert(stocks);
      // Marking success must stay inside try after the insert; otherwise a failed insert would
      // still commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch rule as insertStocks, applied to the fund table.
   */
  @Override
  public void insertFunds(final FundBasicDbEntity... funds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFundBasicDbEntity.insert(funds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stock row and gives an empty list, never null, for an empty table.
   */
  @Override
  public List<StockBasicDbEntity> getAllStocks() {
    final String _sql = "SELECT * FROM stock_basic_table";
    // Takes a pooled statement with zero bind arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Requires each column to exist, so a schema that lacks one throws here instead of yielding
      // null fields, unlike the converters used by rawStocks.
      final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "market_code");
      final int _cursorIndexOfStockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_code");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "simplified_name");
      final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
      final int _cursorIndexOfStockMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_mark");
      // Presized to the row count so the list does not grow while rows are added.
      final List<StockBasicDbEntity> _result = new ArrayList<StockBasicDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StockBasicDbEntity _item;
        final String _tmpMarketCode;
        // Checking isNull first keeps a SQL NULL as Java null rather than whatever getString would
        // produce.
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
        final String _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getString(_cursorIndexOfStockType);
        }
        final String _tmpChineseName;
        if (_cursor.isNull(_cursorIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
        }
        final String _tmpTraditionalName;
        if (_cursor.isNull(_cursorIndexOfTraditionalName)) {
          _tmpTraditionalName = null;
        } else {
          _tmpTraditionalName = _cursor.getString(_cursorIndexOfTraditionalName);
        }
        final String _tmpEnglishName;
        if (_cursor.isNull(_cursorIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
        }
        final String _tmpStockMark;
        if (_cursor.isNull(_cursorIndexOfStockMark)) {
          _tmpStockMark = null;
        } else {
          _tmpStockMark = _cursor.getString(_cursorIndexOfStockMark);
        }
        // Argument order must match the StockBasicDbEntity constructor: market code, stock code,
        // type, simplified, traditional, English name, mark.
        _item = new StockBasicDbEntity(_tmpMarketCode,_tmpStockCode,_tmpStockType,_tmpChineseName,_tmpTraditionalName,_tmpEnglishName,_tmpStockMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirrors getAllStocks for the fund table: required columns, null-preserving reads, and an empty
   * list when there are no rows.
   */
  @Override
  public List<FundBasicDbEntity> getAllFunds() {
    final String _sql = "SELECT * FROM fund_basic_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Any of these seven lookups throws if the fund table lacks that column name.
      final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "simplified_name");
      final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "market");
      final List<FundBasicDbEntity> _result = new ArrayList<FundBasicDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundBasicDbEntity _item;
        final String _tmpIsin;
        if (_cursor.isNull(_cursorIndexOfIsin)) {
          _tmpIsin = null;
        } else {
          _tmpIsin = _cursor.getString(_cursorIndexOfIsin);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpChineseName;
        if (_cursor.isNull(_cursorIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
        }
        final String _tmpTraditionalName;
        if (_cursor.isNull(_cursorIndexOfTraditionalName)) {
          _tmpTraditionalName = null;
        } else {
          _tmpTraditionalName = _cursor.getString(_cursorIndexOfTraditionalName);
        }
        final String _tmpEnglishName;
        if (_cursor.isNull(_cursorIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpMarket;
        if (_cursor.isNull(_cursorIndexOfMarket)) {
          _tmpMarket = null;
        } else {
          _tmpMarket = _cursor.getString(_cursorIndexOfMarket);
        }
        // Order is isin, productId, simplified, traditional, English name, currency, market, and
        // it must match the FundBasicDbEntity constructor.
        _item = new FundBasicDbEntity(_tmpIsin,_tmpProductId,_tmpChineseName,_tmpTraditionalName,_tmpEnglishName,_tmpCurrency,_tmpMarket);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so an exception in the loop does not leak the cursor or the
      // pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The caller's query may select any subset of columns; for example, SELECT isin FROM
   * fund_basic_table gives entities with only isin set and the other six fields null.
   */
  @Override
  public List<FundBasicDbEntity> rawFunds(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so only the cursor is closed here and nothing is
    // released back to a pool.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<FundBasicDbEntity> _result = new ArrayList<FundBasicDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundBasicDbEntity _item;
        // The converter looks up the column indices again for every row and reads only the
        // cursor's current row.
        _item = __entityCursorConverter_FundBasicDbEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same as rawFunds for stocks: rows are mapped by column name alone, and columns missing from
   * the result become null fields.
   */
  @Override
  public List<StockBasicDbEntity> rawStocks(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from the cursor's row count; an empty result returns an empty list.
      final List<StockBasicDbEntity> _result = new ArrayList<StockBasicDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StockBasicDbEntity _item;
        _item = __entityCursorConverter_StockBasicDbEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one stock entity from the cursor's current row without moving the cursor. A column the
   * query did not return gets index -1.
   */
  public final StockBasicDbEntity __entityCursorConverter_StockBasicDbEntity(
      @NonNull final Cursor cursor) {
    final int cursorIndexOfMarketCode = CursorUtil.getColumnIndex(cursor, "market_code");
    final int cursorIndexOfStockCode = CursorUtil.getColumnIndex(cursor, "stock_code");
    final int cursorIndexOfStockType = CursorUtil.getColumnIndex(cursor, "stock_type");
    final int cursorIndexOfChineseName = CursorUtil.getColumnIndex(cursor, "simplified_name");
    final int cursorIndexOfTraditionalName = CursorUtil.getColumnIndex(cursor, "traditional_name");
    final int cursorIndexOfEnglishName = CursorUtil.getColumnIndex(cursor, "english_name");
    final int cursorIndexOfStockMark = CursorUtil.getColumnIndex(cursor, "stock_mark");
    final StockBasicDbEntity _result;
    final String _tmpMarketCode;
    // The -1 test comes first so isNull is never called with an invalid index; absent and NULL
    // columns both become null.
    if (cursorIndexOfMarketCode == -1 || cursor.isNull(cursorIndexOfMarketCode)) {
      _tmpMarketCode = null;
    } else {
      _tmpMarketCode = cursor.getString(cursorIndexOfMarketCode);
    }
    final String _tmpStockCode;
    if (cursorIndexOfStockCode == -1 || cursor.isNull(cursorIndexOfStockCode)) {
      _tmpStockCode = null;
    } else {
      _tmpStockCode = cursor.getString(cursorIndexOfStockCode);
    }
    final String _tmpStockType;
    if (cursorIndexOfStockType == -1 || cursor.isNull(cursorIndexOfStockType)) {
      _tmpStockType = null;
    } else {
      _tmpStockType = cursor.getString(cursorIndexOfStockType);
    }
    final String _tmpChineseName;
    if (cursorIndexOfChineseName == -1 || cursor.isNull(cursorIndexOfChineseName)) {
      _tmpChineseName = null;
    } else {
      _tmpChineseName = cursor.getString(cursorIndexOfChineseName);
    }
    final String _tmpTraditionalName;
    if (cursorIndexOfTraditionalName == -1 || cursor.isNull(cursorIndexOfTraditionalName)) {
      _tmpTraditionalName = null;
    } else {
      _tmpTraditionalName = cursor.getString(cursorIndexOfTraditionalName);
    }
    final String _tmpEnglishName;
    if (cursorIndexOfEnglishName == -1 || cursor.isNull(cursorIndexOfEnglishName)) {
      _tmpEnglishName = null;
    } else {
      _tmpEnglishName = cursor.getString(cursorIndexOfEnglishName);
    }
    final String _tmpStockMark;
    if (cursorIndexOfStockMark == -1 || cursor.isNull(cursorIndexOfStockMark)) {
      _tmpStockMark = null;
    } else {
      _tmpStockMark = cursor.getString(cursorIndexOfStockMark);
    }
    // Uses the same constructor argument order as getAllStocks, so both paths build identical
    // entities from identical rows.
    _result = new StockBasicDbEntity(_tmpMarketCode,_tmpStockCode,_tmpStockType,_tmpChineseName,_tmpTraditionalName,_tmpEnglishName,_tmpStockMark);
    return _result;
  }

  /**
   * Fund counterpart of the stock converter: it reads the current row only and treats missing
   * columns as null.
   */
  public final FundBasicDbEntity __entityCursorConverter_FundBasicDbEntity(
      @NonNull final Cursor cursor) {
    final int cursorIndexOfIsin = CursorUtil.getColumnIndex(cursor, "isin");
    final int cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "productId");
    final int cursorIndexOfChineseName = CursorUtil.getColumnIndex(cursor, "simplified_name");
    final int cursorIndexOfTraditionalName = CursorUtil.getColumnIndex(cursor, "traditional_name");
    final int cursorIndexOfEnglishName = CursorUtil.getColumnIndex(cursor, "english_name");
    final int cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    final int cursorIndexOfMarket = CursorUtil.getColumnIndex(cursor, "market");
    final FundBasicDbEntity _result;
    final String _tmpIsin;
    // Short-circuit order matters here: with index -1, cursor.isNull is skipped and the field is
    // set to null.
    if (cursorIndexOfIsin == -1 || cursor.isNull(cursorIndexOfIsin)) {
      _tmpIsin = null;
    } else {
      _tmpIsin = cursor.getString(cursorIndexOfIsin);
    }
    final String _tmpProductId;
    if (cursorIndexOfProductId == -1 || cursor.isNull(cursorIndexOfProductId)) {
      _tmpProductId = null;
    } else {
      _tmpProductId = cursor.getString(cursorIndexOfProductId);
    }
    final String _tmpChineseName;
    if (cursorIndexOfChineseName == -1 || cursor.isNull(cursorIndexOfChineseName)) {
      _tmpChineseName = null;
    } else {
      _tmpChineseName = cursor.getString(cursorIndexOfChineseName);
    }
    final String _tmpTraditionalName;
    if (cursorIndexOfTraditionalName == -1 || cursor.isNull(cursorIndexOfTraditionalName)) {
      _tmpTraditionalName = null;
    } else {
      _tmpTraditionalName = cursor.getString(cursorIndexOfTraditionalName);
    }
    final String _tmpEnglishName;
    if (cursorIndexOfEnglishName == -1 || cursor.isNull(cursorIndexOfEnglishName)) {
      _tmpEnglishName = null;
    } else {
      _tmpEnglishName = cursor.getString(cursorIndexOfEnglishName);
    }
    final String _tmpCurrency;
    if (cursorIndexOfCurrency == -1 || cursor.isNull(cursorIndexOfCurrency)) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(cursorIndexOfCurrency);
    }
    final String _tmpMarket;
    if (cursorIndexOfMarket == -1 || cursor.isNull(cursorIndexOfMarket)) {
      _tmpMarket = null;
    } else {
      _tmpMarket = cursor.getString(cursorIndexOfMarket);
    }
    // Uses the same argument order as getAllFunds, so raw and fixed queries build the same entity
    // from the same row.
    _result = new FundBasicDbEntity(_tmpIsin,_tmpProductId,_tmpChineseName,_tmpTraditionalName,_tmpEnglishName,_tmpCurrency,_tmpMarket);
    return _result;
  }
}
