/*
 * Provides Room data access for the WATCHS_GROUP table, whose rows hold display, id, name and
 * sortNum. Writes go through one of three paths: the insert-or-replace adapter, the shared
 * delete-all statement, or a delete built from a list of ids; each runs in its own transaction.
 * One-shot reads go through __queryList, which runs the query, converts rows with __readList, and
 * then frees the cursor and statement. observeVisible uses the same row reading inside a LiveData
 * that reruns whenever Room sees the table change.
 */
package cn.belnorex.watchlist.module.roottab.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchGroupDaoImpl implements WatchsGroupDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WatchsGroup> __insertionAdapterOfWatchsGroup;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WatchGroupDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchsGroup = new EntityInsertionAdapter<WatchsGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders follow the column list: 1 is display, 2 is id, 3 is name, 4 is sortNum.
        // bind below must keep this numbering. OR REPLACE overwrites a clashing row.
        return "INSERT OR REPLACE INTO `WATCHS_GROUP` (`display`,`id`,`name`,`sortNum`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WatchsGroup entity) {
        // The three text columns bind NULL for a null value because bindString does not accept
        // null. sortNum is a primitive long and is always bound.
        if (entity.getDisplay() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDisplay());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getSortNum());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from WATCHS_GROUP";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<WatchsGroup> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchsGroup.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final WatchsGroup users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchsGroup.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<WatchsGroup> getAll() {
    // DESC returns the highest sortNum first; for example, rows with sortNum 5, 2 and 9 come back
    // as 9, 5, 2.
    final String _sql = "SELECT * FROM WATCHS_GROUP ORDER BY sortNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public List<WatchsGroup> getVisibleSorted() {
    // display is compared as text, so only rows whose display is exactly '1' are returned. A NULL
    // display never matches.
    final String _sql = "SELECT * FROM WATCHS_GROUP WHERE display ='1'ORDER BY sortNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public LiveData<List<WatchsGroup>> observeVisible() {
    final String _sql = "SELECT * FROM WATCHS_GROUP WHERE display ='1' ORDER BY sortNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData tracks WATCHS_GROUP and reruns call on Room's query executor after each change
    // Room records on that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WATCHS_GROUP"}, false, new Callable<List<WatchsGroup>>() {
      @Override
      public List<WatchsGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept across reruns and released only when this callable is finalized.
      // That is why call closes the cursor but not the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WatchsGroup> findNotIn(final List<String> groupIds) {
    // Builds one ? per id; for example, ids ["a", "b"] give "not in (?,?)", bound at positions 1
    // and 2. An empty list gives "not in ()", which SQLite treats as true for every row, so all
    // groups are returned.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM WATCHS_GROUP WHERE id not in (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupIds) {
      // A null id is bound as NULL. NOT IN with a NULL in the list is never true, so in that case
      // no rows are returned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __queryList(_statement);
  }

  @Override
  public void deleteNotIn(final List<String> groupIds) {
    // Handles the list the same way as findNotIn: an empty list deletes every group, and a null
    // entry makes the delete remove nothing. Arguments are bound before the transaction starts;
    // only the delete runs inside it.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM WATCHS_GROUP WHERE id not in (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : groupIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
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
  public WatchsGroup findById(final String groupId) {
    final String _sql = "SELECT * FROM WATCHS_GROUP WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final List<WatchsGroup> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Used by the one-shot reads. The cursor is closed and the statement released in finally, even
  // if reading a row throws.
  private List<WatchsGroup> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column positions are looked up by name once, so the table's column order does not matter; a
  // missing column throws before any row is read. display and id are passed to the constructor,
  // while name and sortNum are set afterwards.
  private List<WatchsGroup> __readList(final Cursor _cursor) {
    final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
    final List<WatchsGroup> _result = new ArrayList<WatchsGroup>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpDisplay;
      if (_cursor.isNull(_cursorIndexOfDisplay)) {
        _tmpDisplay = null;
      } else {
        _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
      }
      final String _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      final WatchsGroup _item = new WatchsGroup(_tmpDisplay,_tmpId);
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
      final long _tmpSortNum;
      _tmpSortNum = _cursor.getLong(_cursorIndexOfSortNum);
      _item.setSortNum(_tmpSortNum);
      _result.add(_item);
    }
    return _result;
  }
}
