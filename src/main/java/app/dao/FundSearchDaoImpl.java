/*
 * Stores and reads fund search results in `fund_search_table` and search keywords in
 * `fund_search_key_table` through a RoomDatabase. Writes go through insertion adapters or shared
 * delete statements, each inside its own transaction. Reads turn every cursor row into a
 * FundSearchDbEntity that wraps a FundInfoDbEntity, or into a FundSearchKeyDbEntity. The two
 * observe methods return Flows that run their query again whenever Room reports a write to the
 * named table. All members share the one database and the statements prepared in the constructor,
 * so the constructor must finish before any method is called.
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

import cn.belnorex.data.db.entity.fund.FundInfoDbEntity;
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity;
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Both tables are handled by this one class, and every read orders rows by `update_time`
 * descending. Each blocking method calls assertNotSuspendingTransaction first, which makes Room
 * reject the call while a coroutine-based transaction holds the database on that thread.
 */
public final class FundSearchDaoImpl implements FundSearchDao {
  /**
   * Every adapter, shared statement, query and Flow in this class is bound to this database, and
   * it is the only way they reach storage.
   */
  public final RoomDatabase database;

  /**
   * Writes keyword rows as INSERT OR REPLACE. Because of that, a keyword that conflicts with a
   * stored row replaces it rather than failing.
   */
  public final EntityInsertionAdapter<FundSearchKeyDbEntity> keyInsertionAdapter;

  /**
   * Writes fund search rows as INSERT OR REPLACE, binding `update_time` and the fifteen fund
   * fields in the order of its column list.
   */
  public final EntityInsertionAdapter<FundSearchDbEntity> searchInsertionAdapter;

  /**
   * Builds an UPDATE that rewrites all sixteen columns of the row whose `isin` matches the
   * entity's own `isin`.
   */
  public final EntityDeletionOrUpdateAdapter<FundSearchDbEntity> searchUpdateAdapter;

  /**
   * Removes every keyword row. The statement is compiled once and lent out through acquire and
   * release so repeated calls reuse it.
   */
  public final SharedSQLiteStatement deleteKeysStatement;

  /**
   * Removes every fund search row. It is shared the same way as the keyword delete statement.
   */
  public final SharedSQLiteStatement deleteSearchesStatement;

  /**
   * Only builds the adapters and statements here. No SQL runs until a method uses them, because
   * each createQuery is compiled lazily by Room.
   */
  public FundSearchDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.keyInsertionAdapter = new EntityInsertionAdapter<FundSearchKeyDbEntity>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement db, @NonNull final FundSearchKeyDbEntity value) {
        // bindString cannot accept null, so a null keyword has to be bound through bindNull, which
        // stores SQL NULL in that column.
        if (value.getKeyword() == null) {
          db.bindNull(1);
        } else {
          db.bindString(1, value.getKeyword());
        }
        // The update time is a primitive long, so it is always bound and never NULL.
        db.bindLong(2, value.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Two placeholders here match the two binds above. Which column triggers REPLACE depends
        // on the table's declared key.
        return "INSERT OR REPLACE INTO `fund_search_key_table` (`keyword`,`update_time`) VALUES (?,?)";
      }
    };
    this.searchInsertionAdapter = new EntityInsertionAdapter<FundSearchDbEntity>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement db, @NonNull final FundSearchDbEntity value) {
        db.bindLong(1, value.getUpdateTime());
        // The fund info is dereferenced with no null check, so every entity passed in must carry
        // one.
        final FundInfoDbEntity _tmpFundInfo = value.getFundInfo();
        if (_tmpFundInfo.getIsin() == null) {
          db.bindNull(2);
        } else {
          db.bindString(2, _tmpFundInfo.getIsin());
        }
        if (_tmpFundInfo.getProductId() == null) {
          db.bindNull(3);
        } else {
          db.bindString(3, _tmpFundInfo.getProductId());
        }
        if (_tmpFundInfo.getRating() == null) {
          db.bindNull(4);
        } else {
          db.bindString(4, _tmpFundInfo.getRating());
        }
        if (_tmpFundInfo.getName() == null) {
          db.bindNull(5);
        } else {
          db.bindString(5, _tmpFundInfo.getName());
        }
        if (_tmpFundInfo.getBranding() == null) {
          db.bindNull(6);
        } else {
          db.bindString(6, _tmpFundInfo.getBranding());
        }
        if (_tmpFundInfo.getDivType() == null) {
          db.bindNull(7);
        } else {
          db.bindString(7, _tmpFundInfo.getDivType());
        }
        if (_tmpFundInfo.getBroadCategory() == null) {
          db.bindNull(8);
        } else {
          db.bindString(8, _tmpFundInfo.getBroadCategory());
        }
        if (_tmpFundInfo.getRegionFocus() == null) {
          db.bindNull(9);
        } else {
          db.bindString(9, _tmpFundInfo.getRegionFocus());
        }
        if (_tmpFundInfo.getAssetClass() == null) {
          db.bindNull(10);
        } else {
          db.bindString(10, _tmpFundInfo.getAssetClass());
        }
        if (_tmpFundInfo.getSubAssetClass() == null) {
          db.bindNull(11);
        } else {
          db.bindString(11, _tmpFundInfo.getSubAssetClass());
        }
        if (_tmpFundInfo.getInitialInvAmt() == null) {
          db.bindNull(12);
        } else {
          db.bindString(12, _tmpFundInfo.getInitialInvAmt());
        }
        if (_tmpFundInfo.getCurrency() == null) {
          db.bindNull(13);
        } else {
          db.bindString(13, _tmpFundInfo.getCurrency());
        }
        if (_tmpFundInfo.getStrategy() == null) {
          db.bindNull(14);
        } else {
          db.bindString(14, _tmpFundInfo.getStrategy());
        }
        if (_tmpFundInfo.getCategory() == null) {
          db.bindNull(15);
        } else {
          db.bindString(15, _tmpFundInfo.getCategory());
        }
        if (_tmpFundInfo.getPerfOneYear() == null) {
          db.bindNull(16);
        } else {
          db.bindString(16, _tmpFundInfo.getPerfOneYear());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // There are sixteen columns and sixteen placeholders. Adding a field to FundInfoDbEntity
        // means extending this list, the placeholders and the binds above together.
        return "INSERT OR REPLACE INTO `fund_search_table` (`update_time`,`isin`,`productId`,`rating`,`name`,`branding`,`divType`,`broadCategory`,`regionFocus`,`assetClass`,`subAssetClass`,`initialInvAmt`,`currency`,`strategy`,`category`,`perfOneYear`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.searchUpdateAdapter = new EntityDeletionOrUpdateAdapter<FundSearchDbEntity>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement db, @NonNull final FundSearchDbEntity value) {
        db.bindLong(1, value.getUpdateTime());
        final FundInfoDbEntity _tmpFundInfo = value.getFundInfo();
        if (_tmpFundInfo.getIsin() == null) {
          db.bindNull(2);
        } else {
          db.bindString(2, _tmpFundInfo.getIsin());
        }
        if (_tmpFundInfo.getProductId() == null) {
          db.bindNull(3);
        } else {
          db.bindString(3, _tmpFundInfo.getProductId());
        }
        if (_tmpFundInfo.getRating() == null) {
          db.bindNull(4);
        } else {
          db.bindString(4, _tmpFundInfo.getRating());
        }
        if (_tmpFundInfo.getName() == null) {
          db.bindNull(5);
        } else {
          db.bindString(5, _tmpFundInfo.getName());
        }
        if (_tmpFundInfo.getBranding() == null) {
          db.bindNull(6);
        } else {
          db.bindString(6, _tmpFundInfo.getBranding());
        }
        if (_tmpFundInfo.getDivType() == null) {
          db.bindNull(7);
        } else {
          db.bindString(7, _tmpFundInfo.getDivType());
        }
        if (_tmpFundInfo.getBroadCategory() == null) {
          db.bindNull(8);
        } else {
          db.bindString(8, _tmpFundInfo.getBroadCategory());
        }
        if (_tmpFundInfo.getRegionFocus() == null) {
          db.bindNull(9);
        } else {
          db.bindString(9, _tmpFundInfo.getRegionFocus());
        }
        if (_tmpFundInfo.getAssetClass() == null) {
          db.bindNull(10);
        } else {
          db.bindString(10, _tmpFundInfo.getAssetClass());
        }
        if (_tmpFundInfo.getSubAssetClass() == null) {
          db.bindNull(11);
        } else {
          db.bindString(11, _tmpFundInfo.getSubAssetClass());
        }
        if (_tmpFundInfo.getInitialInvAmt() == null) {
          db.bindNull(12);
        } else {
          db.bindString(12, _tmpFundInfo.getInitialInvAmt());
        }
        if (_tmpFundInfo.getCurrency() == null) {
          db.bindNull(13);
        } else {
          db.bindString(13, _tmpFundInfo.getCurrency());
        }
        if (_tmpFundInfo.getStrategy() == null) {
          db.bindNull(14);
        } else {
          db.bindString(14, _tmpFundInfo.getStrategy());
        }
        if (_tmpFundInfo.getCategory() == null) {
          db.bindNull(15);
        } else {
          db.bindString(15, _tmpFundInfo.getCategory());
        }
        if (_tmpFundInfo.getPerfOneYear() == null) {
          db.bindNull(16);
        } else {
          db.bindString(16, _tmpFundInfo.getPerfOneYear());
        }
        // The same `isin` is bound a second time as the WHERE key, so an entity updates only the
        // row that already has its `isin`. A null `isin` binds NULL, and `isin = NULL` is never
        // true in SQL, so such an entity updates no row.
        final FundInfoDbEntity _tmpFundInfo_1 = value.getFundInfo();
        if (_tmpFundInfo_1.getIsin() == null) {
          db.bindNull(17);
        } else {
          db.bindString(17, _tmpFundInfo_1.getIsin());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes. It
        // does not replace a row.
        return "UPDATE OR ABORT `fund_search_table` SET `update_time` = ?,`isin` = ?,`productId` = ?,`rating` = ?,`name` = ?,`branding` = ?,`divType` = ?,`broadCategory` = ?,`regionFocus` = ?,`assetClass` = ?,`subAssetClass` = ?,`initialInvAmt` = ?,`currency` = ?,`strategy` = ?,`category` = ?,`perfOneYear` = ? WHERE `isin` = ?";
      }
    };
    this.deleteKeysStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the keyword table is removed.
        final String _query = "DELETE FROM fund_search_key_table";
        return _query;
      }
    };
    this.deleteSearchesStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the search table is removed while keyword rows
        // stay untouched.
        final String _query = "DELETE FROM fund_search_table";
        return _query;
      }
    };
  }

  /**
   * Clears only `fund_search_table`. Keywords have their own method, deleteAllKeys, so clearing
   * both needs two calls.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the outer finally.
    // That returns it to the shared slot even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = deleteSearchesStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marks the transaction successful only after the delete returns. If the delete throws,
        // endTransaction rolls the delete back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteSearchesStatement.release(_stmt);
    }
  }

  /**
   * Returns a Flow that emits the full, newest-first list on collection and again after every
   * write to `fund_search_table`. For example, an insertAll call causes a fresh list to be
   * emitted.
   */
  @Override
  public Flow<List<FundSearchDbEntity>> observeAll() {
    final String _sql = "SELECT * FROM fund_search_table ORDER by update_time desc";
    // The query has no arguments, hence 0. It is taken from Room's pool and kept for the Flow's
    // lifetime, because each invalidation runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` runs the callable outside a transaction. The table array is the set Room watches to
    // decide when to run the query again.
    return CoroutinesRoom.createFlow(database, false, new String[] {"fund_search_table"},
        new Callable<List<FundSearchDbEntity>>() {
      @Override
      @NonNull
      public List<FundSearchDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Missing columns make getColumnIndexOrThrow throw, because `SELECT *` on this table is
          // expected to contain all sixteen. The lenient mapper below returns defaults instead.
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBranding = CursorUtil.getColumnIndexOrThrow(_cursor, "branding");
          final int _cursorIndexOfDivType = CursorUtil.getColumnIndexOrThrow(_cursor, "divType");
          final int _cursorIndexOfBroadCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCategory");
          final int _cursorIndexOfRegionFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "regionFocus");
          final int _cursorIndexOfAssetClass = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClass");
          final int _cursorIndexOfSubAssetClass = CursorUtil.getColumnIndexOrThrow(_cursor, "subAssetClass");
          final int _cursorIndexOfInitialInvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInvAmt");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(_cursor, "strategy");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPerfOneYear = CursorUtil.getColumnIndexOrThrow(_cursor, "perfOneYear");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // not null.
          final List<FundSearchDbEntity> _result = new ArrayList<FundSearchDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FundSearchDbEntity _item;
            final long _tmpUpdateTime;
            // `update_time` is read with getLong, and Android's SQLite cursor returns 0 for a NULL
            // value.
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final FundInfoDbEntity _tmpFundInfo;
            final String _tmpIsin;
            // Each string column is tested with isNull first, so a NULL becomes a Java null rather
            // than whatever getString would give.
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
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBranding;
            if (_cursor.isNull(_cursorIndexOfBranding)) {
              _tmpBranding = null;
            } else {
              _tmpBranding = _cursor.getString(_cursorIndexOfBranding);
            }
            final String _tmpDivType;
            if (_cursor.isNull(_cursorIndexOfDivType)) {
              _tmpDivType = null;
            } else {
              _tmpDivType = _cursor.getString(_cursorIndexOfDivType);
            }
            final String _tmpBroadCategory;
            if (_cursor.isNull(_cursorIndexOfBroadCategory)) {
              _tmpBroadCategory = null;
            } else {
              _tmpBroadCategory = _cursor.getString(_cursorIndexOfBroadCategory);
            }
            final String _tmpRegionFocus;
            if (_cursor.isNull(_cursorIndexOfRegionFocus)) {
              _tmpRegionFocus = null;
            } else {
              _tmpRegionFocus = _cursor.getString(_cursorIndexOfRegionFocus);
            }
            final String _tmpAssetClass;
            if (_cursor.isNull(_cursorIndexOfAssetClass)) {
              _tmpAssetClass = null;
            } else {
              _tmpAssetClass = _cursor.getString(_cursorIndexOfAssetClass);
            }
            final String _tmpSubAssetClass;
            if (_cursor.isNull(_cursorIndexOfSubAssetClass)) {
              _tmpSubAssetClass = null;
            } else {
              _tmpSubAssetClass = _cursor.getString(_cursorIndexOfSubAssetClass);
            }
            final String _tmpInitialInvAmt;
            if (_cursor.isNull(_cursorIndexOfInitialInvAmt)) {
              _tmpInitialInvAmt = null;
            } else {
              _tmpInitialInvAmt = _cursor.getString(_cursorIndexOfInitialInvAmt);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpStrategy;
            if (_cursor.isNull(_cursorIndexOfStrategy)) {
              _tmpStrategy = null;
            } else {
              _tmpStrategy = _cursor.getString(_cursorIndexOfStrategy);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpPerfOneYear;
            if (_cursor.isNull(_cursorIndexOfPerfOneYear)) {
              _tmpPerfOneYear = null;
            } else {
              _tmpPerfOneYear = _cursor.getString(_cursorIndexOfPerfOneYear);
            }
            // The fifteen arguments must follow FundInfoDbEntity's constructor order. They are
            // passed positionally, so a swapped pair compiles but silently swaps fields.
            _tmpFundInfo = new FundInfoDbEntity(_tmpIsin,_tmpProductId,_tmpRating,_tmpName,_tmpBranding,_tmpDivType,_tmpBroadCategory,_tmpRegionFocus,_tmpAssetClass,_tmpSubAssetClass,_tmpInitialInvAmt,_tmpCurrency,_tmpStrategy,_tmpCategory,_tmpPerfOneYear);
            // The update time is stored on the wrapper, not on the fund info, which mirrors how
            // the insert adapter reads it.
            _item = new FundSearchDbEntity(_tmpFundInfo,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays open so the next invalidation
          // can run the query again.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, after the Flow and its
      // collectors no longer reference it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a one-time snapshot of the search table with the same mapping as observeAll. It blocks
   * the calling thread.
   */
  @Override
  public List<FundSearchDbEntity> getAll() {
    // `desc` puts newer rows first. For example, times 300, 100 and 200 come back as 300, 200,
    // 100. Rows with equal times have no defined order.
    final String _sql = "SELECT * FROM fund_search_table ORDER by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The query is single-use here, so it is released together with the cursor in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBranding = CursorUtil.getColumnIndexOrThrow(_cursor, "branding");
      final int _cursorIndexOfDivType = CursorUtil.getColumnIndexOrThrow(_cursor, "divType");
      final int _cursorIndexOfBroadCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "broadCategory");
      final int _cursorIndexOfRegionFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "regionFocus");
      final int _cursorIndexOfAssetClass = CursorUtil.getColumnIndexOrThrow(_cursor, "assetClass");
      final int _cursorIndexOfSubAssetClass = CursorUtil.getColumnIndexOrThrow(_cursor, "subAssetClass");
      final int _cursorIndexOfInitialInvAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInvAmt");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfStrategy = CursorUtil.getColumnIndexOrThrow(_cursor, "strategy");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPerfOneYear = CursorUtil.getColumnIndexOrThrow(_cursor, "perfOneYear");
      final List<FundSearchDbEntity> _result = new ArrayList<FundSearchDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundSearchDbEntity _item;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final FundInfoDbEntity _tmpFundInfo;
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
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpBranding;
        if (_cursor.isNull(_cursorIndexOfBranding)) {
          _tmpBranding = null;
        } else {
          _tmpBranding = _cursor.getString(_cursorIndexOfBranding);
        }
        final String _tmpDivType;
        if (_cursor.isNull(_cursorIndexOfDivType)) {
          _tmpDivType = null;
        } else {
          _tmpDivType = _cursor.getString(_cursorIndexOfDivType);
        }
        final String _tmpBroadCategory;
        if (_cursor.isNull(_cursorIndexOfBroadCategory)) {
          _tmpBroadCategory = null;
        } else {
          _tmpBroadCategory = _cursor.getString(_cursorIndexOfBroadCategory);
        }
        final String _tmpRegionFocus;
        if (_cursor.isNull(_cursorIndexOfRegionFocus)) {
          _tmpRegionFocus = null;
        } else {
          _tmpRegionFocus = _cursor.getString(_cursorIndexOfRegionFocus);
        }
        final String _tmpAssetClass;
        if (_cursor.isNull(_cursorIndexOfAssetClass)) {
          _tmpAssetClass = null;
        } else {
          _tmpAssetClass = _cursor.getString(_cursorIndexOfAssetClass);
        }
        final String _tmpSubAssetClass;
        if (_cursor.isNull(_cursorIndexOfSubAssetClass)) {
          _tmpSubAssetClass = null;
        } else {
          _tmpSubAssetClass = _cursor.getString(_cursorIndexOfSubAssetClass);
        }
        final String _tmpInitialInvAmt;
        if (_cursor.isNull(_cursorIndexOfInitialInvAmt)) {
          _tmpInitialInvAmt = null;
        } else {
          _tmpInitialInvAmt = _cursor.getString(_cursorIndexOfInitialInvAmt);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpStrategy;
        if (_cursor.isNull(_cursorIndexOfStrategy)) {
          _tmpStrategy = null;
        } else {
          _tmpStrategy = _cursor.getString(_cursorIndexOfStrategy);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpPerfOneYear;
        if (_cursor.isNull(_cursorIndexOfPerfOneYear)) {
          _tmpPerfOneYear = null;
        } else {
          _tmpPerfOneYear = _cursor.getString(_cursorIndexOfPerfOneYear);
        }
        _tmpFundInfo = new FundInfoDbEntity(_tmpIsin,_tmpProductId,_tmpRating,_tmpName,_tmpBranding,_tmpDivType,_tmpBroadCategory,_tmpRegionFocus,_tmpAssetClass,_tmpSubAssetClass,_tmpInitialInvAmt,_tmpCurrency,_tmpStrategy,_tmpCategory,_tmpPerfOneYear);
        _item = new FundSearchDbEntity(_tmpFundInfo,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs any query the caller builds and maps each row with the lenient mapper, so the query may
   * select fewer columns than the table has. The query object is neither acquired nor released
   * here, so it stays with the caller.
   */
  @Override
  public List<FundSearchDbEntity> rawQuery(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      // The list holds one entity per row, and zero rows give an empty list.
      final List<FundSearchDbEntity> _result = new ArrayList<FundSearchDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundSearchDbEntity _item;
        // The mapper only reads the current row. The while loop here is what moves the cursor
        // forward.
        _item = __cursorToSearch(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Inserts all keywords in a single transaction, so one failing row rolls back the rest. An empty
   * array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertKeys(final FundSearchKeyDbEntity... searchKeys) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      keyInsertionAdapter.insert(searchKeys);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Clears only the keyword table, using the same acquire, transaction and release order as
   * deleteAll.
   */
  @Override
  public void deleteAllKeys() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteKeysStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteKeysStatement.release(_stmt);
    }
  }

  /**
   * Returns a one-time, newest-first snapshot of all keyword rows and blocks the calling thread.
   */
  @Override
  public List<FundSearchKeyDbEntity> getAllKeys() {
    final String _sql = "SELECT * FROM fund_search_key_table ORDER by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<FundSearchKeyDbEntity> _result = new ArrayList<FundSearchKeyDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundSearchKeyDbEntity _item;
        final String _tmpKeyword;
        // A NULL keyword becomes a Java null, and the entity is built with it as it is.
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final long _tmpUpdateTime;
        // As with the search table, a NULL `update_time` reads back as 0.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new FundSearchKeyDbEntity(_tmpKeyword,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts all search entities in one transaction. Any failure rolls back every row from this
   * call.
   */
  @Override
  public void insertAll(final FundSearchDbEntity... searches) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With INSERT OR REPLACE, inserting an entity that conflicts with a stored row overwrites
      // that row, including its `update_time`.
      searchInsertionAdapter.insert(searches);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a Flow over the keyword table that re-emits the newest-first list after every write to
   * `fund_search_key_table`. The search table has no effect on it.
   */
  @Override
  public Flow<List<FundSearchKeyDbEntity>> observeAllKeys() {
    final String _sql = "SELECT * FROM fund_search_key_table ORDER by update_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only `fund_search_key_table` is watched. A change to the search table does not trigger this
    // Flow.
    return CoroutinesRoom.createFlow(database, false, new String[] {"fund_search_key_table"},
        new Callable<List<FundSearchKeyDbEntity>>() {
      @Override
      @NonNull
      public List<FundSearchKeyDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<FundSearchKeyDbEntity> _result = new ArrayList<FundSearchKeyDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FundSearchKeyDbEntity _item;
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new FundSearchKeyDbEntity(_tmpKeyword,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized, mirroring observeAll.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps the cursor's current row without moving it. getColumnIndex returns -1 for an absent
   * column, which gives 0 for `update_time` and null for each string field. For example, a query
   * selecting only `isin` and `name` yields entities with update time 0 and the other thirteen
   * strings null. The column lookups are repeated for every row.
   */
  public final FundSearchDbEntity __cursorToSearch(@NonNull final Cursor cursor) {
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
    final int _cursorIndexOfIsin = CursorUtil.getColumnIndex(cursor, "isin");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "productId");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfBranding = CursorUtil.getColumnIndex(cursor, "branding");
    final int _cursorIndexOfDivType = CursorUtil.getColumnIndex(cursor, "divType");
    final int _cursorIndexOfBroadCategory = CursorUtil.getColumnIndex(cursor, "broadCategory");
    final int _cursorIndexOfRegionFocus = CursorUtil.getColumnIndex(cursor, "regionFocus");
    final int _cursorIndexOfAssetClass = CursorUtil.getColumnIndex(cursor, "assetClass");
    final int _cursorIndexOfSubAssetClass = CursorUtil.getColumnIndex(cursor, "subAssetClass");
    final int _cursorIndexOfInitialInvAmt = CursorUtil.getColumnIndex(cursor, "initialInvAmt");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    final int _cursorIndexOfStrategy = CursorUtil.getColumnIndex(cursor, "strategy");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _cursorIndexOfPerfOneYear = CursorUtil.getColumnIndex(cursor, "perfOneYear");
    final FundSearchDbEntity _result;
    final long _tmpUpdateTime;
    // An absent `update_time` column falls back to 0 instead of calling getLong with index -1.
    if (_cursorIndexOfUpdateTime == -1) {
      _tmpUpdateTime = 0;
    } else {
      _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    }
    final FundInfoDbEntity _tmpFundInfo;
    final String _tmpIsin;
    // `||` short-circuits, so isNull is never called with index -1 when the column is absent.
    if (_cursorIndexOfIsin == -1 || cursor.isNull(_cursorIndexOfIsin)) {
      _tmpIsin = null;
    } else {
      _tmpIsin = cursor.getString(_cursorIndexOfIsin);
    }
    final String _tmpProductId;
    if (_cursorIndexOfProductId == -1 || cursor.isNull(_cursorIndexOfProductId)) {
      _tmpProductId = null;
    } else {
      _tmpProductId = cursor.getString(_cursorIndexOfProductId);
    }
    final String _tmpRating;
    if (_cursorIndexOfRating == -1 || cursor.isNull(_cursorIndexOfRating)) {
      _tmpRating = null;
    } else {
      _tmpRating = cursor.getString(_cursorIndexOfRating);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpBranding;
    if (_cursorIndexOfBranding == -1 || cursor.isNull(_cursorIndexOfBranding)) {
      _tmpBranding = null;
    } else {
      _tmpBranding = cursor.getString(_cursorIndexOfBranding);
    }
    final String _tmpDivType;
    if (_cursorIndexOfDivType == -1 || cursor.isNull(_cursorIndexOfDivType)) {
      _tmpDivType = null;
    } else {
      _tmpDivType = cursor.getString(_cursorIndexOfDivType);
    }
    final String _tmpBroadCategory;
    if (_cursorIndexOfBroadCategory == -1 || cursor.isNull(_cursorIndexOfBroadCategory)) {
      _tmpBroadCategory = null;
    } else {
      _tmpBroadCategory = cursor.getString(_cursorIndexOfBroadCategory);
    }
    final String _tmpRegionFocus;
    if (_cursorIndexOfRegionFocus == -1 || cursor.isNull(_cursorIndexOfRegionFocus)) {
      _tmpRegionFocus = null;
    } else {
      _tmpRegionFocus = cursor.getString(_cursorIndexOfRegionFocus);
    }
    final String _tmpAssetClass;
    if (_cursorIndexOfAssetClass == -1 || cursor.isNull(_cursorIndexOfAssetClass)) {
      _tmpAssetClass = null;
    } else {
      _tmpAssetClass = cursor.getString(_cursorIndexOfAssetClass);
    }
    final String _tmpSubAssetClass;
    if (_cursorIndexOfSubAssetClass == -1 || cursor.isNull(_cursorIndexOfSubAssetClass)) {
      _tmpSubAssetClass = null;
    } else {
      _tmpSubAssetClass = cursor.getString(_cursorIndexOfSubAssetClass);
    }
    final String _tmpInitialInvAmt;
    if (_cursorIndexOfInitialInvAmt == -1 || cursor.isNull(_cursorIndexOfInitialInvAmt)) {
      _tmpInitialInvAmt = null;
    } else {
      _tmpInitialInvAmt = cursor.getString(_cursorIndexOfInitialInvAmt);
    }
    final String _tmpCurrency;
    if (_cursorIndexOfCurrency == -1 || cursor.isNull(_cursorIndexOfCurrency)) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
    }
    final String _tmpStrategy;
    if (_cursorIndexOfStrategy == -1 || cursor.isNull(_cursorIndexOfStrategy)) {
      _tmpStrategy = null;
    } else {
      _tmpStrategy = cursor.getString(_cursorIndexOfStrategy);
    }
    final String _tmpCategory;
    if (_cursorIndexOfCategory == -1 || cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = cursor.getString(_cursorIndexOfCategory);
    }
    final String _tmpPerfOneYear;
    if (_cursorIndexOfPerfOneYear == -1 || cursor.isNull(_cursorIndexOfPerfOneYear)) {
      _tmpPerfOneYear = null;
    } else {
      _tmpPerfOneYear = cursor.getString(_cursorIndexOfPerfOneYear);
    }
    // Same positional order as in the other readers. A change to FundInfoDbEntity's constructor
    // must be applied here too.
    _tmpFundInfo = new FundInfoDbEntity(_tmpIsin,_tmpProductId,_tmpRating,_tmpName,_tmpBranding,_tmpDivType,_tmpBroadCategory,_tmpRegionFocus,_tmpAssetClass,_tmpSubAssetClass,_tmpInitialInvAmt,_tmpCurrency,_tmpStrategy,_tmpCategory,_tmpPerfOneYear);
    _result = new FundSearchDbEntity(_tmpFundInfo,_tmpUpdateTime);
    return _result;
  }

  /**
   * Returns an empty list, because every column is mapped as a String or a long directly and no
   * type converters are involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
