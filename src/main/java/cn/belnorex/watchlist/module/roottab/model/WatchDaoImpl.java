/*
 * Maps Watchs entries to and from the WATCHS table through Room's SQLite layer. Inserts go through
 * one insertion adapter that binds sixteen values. Lookups and counts filter on assetId and
 * groupId, and deletes clear rows by group, by an asset list, by both, or all at once. Each
 * overridden method first asserts the shared RoomDatabase is not inside a suspending transaction.
 * It then either runs a write between beginTransaction and endTransaction, or runs a pooled
 * RoomSQLiteQuery whose Cursor is closed and released in finally. Reads rebuild each Watchs from a
 * thirteen-argument constructor and then fill rowId, extraInfo and pinned through setters.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WatchDaoImpl implements WatchsDao {
  /**
   * Database shared by every method; all transactions, statement compilation and queries go
   * through it.
   */
  public final RoomDatabase __db;

  /**
   * Turns one Watchs into one INSERT OR REPLACE; both insert and insertAll use it, so the bind
   * positions below must follow its column list exactly.
   */
  public final EntityInsertionAdapter<Watchs> __insertionAdapterOfWatchs;

  /**
   * Reusable DELETE by groupId with one argument; callers acquire it, bind, execute and then
   * release it so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByGroup;

  /**
   * Reusable argument-free DELETE of every row, handled with the same acquire and release pairing
   * as the group delete.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insertion adapter and the two shared delete statements against the given database;
   * no rows are read or written here.
   */
  public WatchDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchs = new EntityInsertionAdapter<Watchs>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Watchs entity) {
        // Positions 1 to 16 follow the column order in createQuery; each nullable string binds
        // NULL rather than passing null to bindString.
        if (entity.getAssetId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAssetId());
        }
        if (entity.isTop() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.isTop());
        }
        if (entity.getMkt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMkt());
        }
        // sortNum is a primitive int, so it always binds a number and needs no null check.
        statement.bindLong(4, entity.getSortNum());
        if (entity.getStockType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStockType());
        }
        if (entity.getEngName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEngName());
        }
        if (entity.getStkName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStkName());
        }
        if (entity.getTraditionalName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTraditionalName());
        }
        if (entity.getIsin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIsin());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0, and the readers turn
        // them back with a != 0 test.
        _tmp = entity.isSpecial() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPosition() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isMargin() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isZht() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        // Position 14 is wrapped in nullif(?, 0) in the SQL, so a rowId of 0 is written to ID as
        // NULL, while a rowId of 7 is written as 7.
        statement.bindLong(14, entity.getRowId());
        // extraInfo is bound to the groupId column, so the group a row lands in comes from this
        // field.
        if (entity.getExtraInfo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getExtraInfo());
        }
        final int _tmp_4;
        // pinned is stored in the isReminder column as 1 or 0.
        _tmp_4 = entity.isPinned() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that would violate a uniqueness constraint replace the existing
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `WATCHS` (`assetId`,`isTop`,`mkt`,`sortNum`,`stockType`,`engName`,`stkName`,`traditionalName`,`isin`,`isSpecial`,`isPosition`,`isMargin`,`isZht`,`ID`,`groupId`,`isReminder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfDeleteByGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WATCHS WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from WATCHS";
        return _query;
      }
    };
  }

  /**
   * Returns no converters, because every column binds as a plain string or integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // The delete runs inside a transaction; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the statement goes back to its holder even when
      // beginTransaction itself throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int countByGroup(final String gid) {
    // A null gid binds NULL, and groupId = NULL is never true in SQL, so the count is then 0.
    final String _sql = "SELECT COUNT(*) FROM WATCHS WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the fallback of 0 applies only if the cursor comes
      // back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Watchs> findByGroup(final String gid) {
    // Rows with a larger isTop come first and ties fall back to ascending sortNum. For example,
    // isTop "1" with sortNum 5 precedes isTop "0" with sortNum 1. NULL isTop values sort lowest,
    // so DESC puts them last.
    final String _sql = "SELECT * FROM WATCHS WHERE groupId = ? ORDER BY isTop DESC, sortNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw rather than read the wrong column.
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfMkt = CursorUtil.getColumnIndexOrThrow(_cursor, "mkt");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stockType");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfStkName = CursorUtil.getColumnIndexOrThrow(_cursor, "stkName");
      final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditionalName");
      final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
      final int _cursorIndexOfSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPosition");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "isMargin");
      final int _cursorIndexOfZht = CursorUtil.getColumnIndexOrThrow(_cursor, "isZht");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      // The groupId column feeds extraInfo and isReminder feeds pinned, mirroring how bind writes
      // them.
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      // The list is sized from the cursor's row count so it does not regrow while rows are added.
      final List<Watchs> _result = new ArrayList<Watchs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Watchs _item;
        final String _tmpAssetId;
        // Each text column is checked with isNull first so a SQL NULL becomes a Java null rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getString(_cursorIndexOfIsTop);
        }
        final String _tmpMkt;
        if (_cursor.isNull(_cursorIndexOfMkt)) {
          _tmpMkt = null;
        } else {
          _tmpMkt = _cursor.getString(_cursorIndexOfMkt);
        }
        final int _tmpSortNum;
        // sortNum is read with getInt directly, matching its primitive type in the constructor.
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        final String _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getString(_cursorIndexOfStockType);
        }
        final String _tmpEngName;
        if (_cursor.isNull(_cursorIndexOfEngName)) {
          _tmpEngName = null;
        } else {
          _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        }
        final String _tmpStkName;
        if (_cursor.isNull(_cursorIndexOfStkName)) {
          _tmpStkName = null;
        } else {
          _tmpStkName = _cursor.getString(_cursorIndexOfStkName);
        }
        final String _tmpTraditionalName;
        if (_cursor.isNull(_cursorIndexOfTraditionalName)) {
          _tmpTraditionalName = null;
        } else {
          _tmpTraditionalName = _cursor.getString(_cursorIndexOfTraditionalName);
        }
        final String _tmpIsin;
        if (_cursor.isNull(_cursorIndexOfIsin)) {
          _tmpIsin = null;
        } else {
          _tmpIsin = _cursor.getString(_cursorIndexOfIsin);
        }
        final boolean _tmpIsSpecial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSpecial);
        // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
        _tmpIsSpecial = _tmp != 0;
        final boolean _tmpIsPosition;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosition);
        _tmpIsPosition = _tmp_1 != 0;
        final boolean _tmpIsMargin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMargin);
        _tmpIsMargin = _tmp_2 != 0;
        final boolean _tmpIsZht;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfZht);
        _tmpIsZht = _tmp_3 != 0;
        // The constructor takes the first thirteen columns; ID, groupId and isReminder are applied
        // afterwards through setters.
        _item = new Watchs(_tmpAssetId,_tmpIsTop,_tmpMkt,_tmpSortNum,_tmpStockType,_tmpEngName,_tmpStkName,_tmpTraditionalName,_tmpIsin,_tmpIsSpecial,_tmpIsPosition,_tmpIsMargin,_tmpIsZht);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpExtraInfo;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmpExtraInfo = null;
        } else {
          _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        _item.setExtraInfo(_tmpExtraInfo);
        final boolean _tmpPinned;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_4 != 0;
        _item.setPinned(_tmpPinned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroupAndAssets(final String gid, final List<String> assets) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN list needs one placeholder per asset. With two
    // assets it reads "DELETE FROM WATCHS WHERE groupId = ? and assetId in (?,?) ".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM WATCHS WHERE groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and assetId in (");
    // assets must be non-null, since size() is called on it before anything else.
    final int _inputSize = assets.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh here rather than shared, because its text depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gid);
    }
    // gid takes position 1, so the assets fill positions 2 onward in list order; three assets use
    // positions 2, 3 and 4.
    _argIndex = 2;
    for (String _item : assets) {
      // A null asset binds NULL, which never equals any assetId, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete commits only if executeUpdateDelete returns; an exception skips
    // setTransactionSuccessful and the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByGroupAndAsset(final String gid, final String asset) {
    // Parameters bind asset first and gid second, the reverse of the method's argument order, to
    // match the placeholder order in this SQL.
    final String _sql = "SELECT COUNT(*) FROM WATCHS WHERE assetId = ? and groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (asset == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, asset);
    }
    _argIndex = 2;
    if (gid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Watchs> watches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchs.insert(watches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAssets(final List<String> assets) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM WATCHS WHERE assetId in (");
    // A null list fails here on size(); each entry adds one placeholder.
    final int _inputSize = assets.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : assets) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
  }

  @Override
  public Watchs findByGroupAndAsset(final String groupId, final String asset) {
    final String _sql = "SELECT * FROM WATCHS WHERE assetId = ? and groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (asset == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, asset);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfMkt = CursorUtil.getColumnIndexOrThrow(_cursor, "mkt");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stockType");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfStkName = CursorUtil.getColumnIndexOrThrow(_cursor, "stkName");
      final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditionalName");
      final int _cursorIndexOfIsin = CursorUtil.getColumnIndexOrThrow(_cursor, "isin");
      final int _cursorIndexOfSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPosition");
      final int _cursorIndexOfMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "isMargin");
      final int _cursorIndexOfZht = CursorUtil.getColumnIndexOrThrow(_cursor, "isZht");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      // As in findByGroup, groupId is read into extraInfo and isReminder into pinned.
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      final Watchs _result;
      if (_cursor.moveToFirst()) {
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpIsTop;
        if (_cursor.isNull(_cursorIndexOfIsTop)) {
          _tmpIsTop = null;
        } else {
          _tmpIsTop = _cursor.getString(_cursorIndexOfIsTop);
        }
        final String _tmpMkt;
        if (_cursor.isNull(_cursorIndexOfMkt)) {
          _tmpMkt = null;
        } else {
          _tmpMkt = _cursor.getString(_cursorIndexOfMkt);
        }
        final int _tmpSortNum;
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        final String _tmpStockType;
        if (_cursor.isNull(_cursorIndexOfStockType)) {
          _tmpStockType = null;
        } else {
          _tmpStockType = _cursor.getString(_cursorIndexOfStockType);
        }
        final String _tmpEngName;
        if (_cursor.isNull(_cursorIndexOfEngName)) {
          _tmpEngName = null;
        } else {
          _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        }
        final String _tmpStkName;
        if (_cursor.isNull(_cursorIndexOfStkName)) {
          _tmpStkName = null;
        } else {
          _tmpStkName = _cursor.getString(_cursorIndexOfStkName);
        }
        final String _tmpTraditionalName;
        if (_cursor.isNull(_cursorIndexOfTraditionalName)) {
          _tmpTraditionalName = null;
        } else {
          _tmpTraditionalName = _cursor.getString(_cursorIndexOfTraditionalName);
        }
        final String _tmpIsin;
        if (_cursor.isNull(_cursorIndexOfIsin)) {
          _tmpIsin = null;
        } else {
          _tmpIsin = _cursor.getString(_cursorIndexOfIsin);
        }
        final boolean _tmpIsSpecial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSpecial);
        _tmpIsSpecial = _tmp != 0;
        final boolean _tmpIsPosition;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosition);
        _tmpIsPosition = _tmp_1 != 0;
        final boolean _tmpIsMargin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMargin);
        _tmpIsMargin = _tmp_2 != 0;
        final boolean _tmpIsZht;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfZht);
        _tmpIsZht = _tmp_3 != 0;
        // The row is built the same way as in findByGroup, but only from the first cursor
        // position.
        _result = new Watchs(_tmpAssetId,_tmpIsTop,_tmpMkt,_tmpSortNum,_tmpStockType,_tmpEngName,_tmpStkName,_tmpTraditionalName,_tmpIsin,_tmpIsSpecial,_tmpIsPosition,_tmpIsMargin,_tmpIsZht);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpExtraInfo;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmpExtraInfo = null;
        } else {
          _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        _result.setExtraInfo(_tmpExtraInfo);
        final boolean _tmpPinned;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_4 != 0;
        _result.setPinned(_tmpPinned);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Watchs watchs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchs.insert(watchs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countOutsideDefaultGroup(final String asset) {
    // Counts the asset's rows whose groupId is not 2. Rows with a NULL groupId are also left out,
    // because NULL != 2 is not true in SQL.
    final String _sql = "SELECT COUNT(*) FROM WATCHS WHERE assetId = ? and groupId != 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (asset == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, asset);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroup(final String gid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroup.acquire();
    int _argIndex = 1;
    if (gid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGroup.release(_stmt);
    }
  }
}
