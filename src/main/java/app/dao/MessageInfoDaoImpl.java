/*
 * Writes and reads message entities in the Room table message_info_table for MessageInfoDao.
 * insertAll binds each entity's eight fields to a reused insert statement inside one transaction.
 * getByUin runs a one-off query for one user's rows and rebuilds the entities column by column.
 * The entity's read flag is stored as an integer in the readStatus column, and null string fields
 * are stored and read back as SQL NULL.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.belnorex.data.db.entity.message.MessageInfoDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInfoDaoImpl implements MessageInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MessageInfoDbEntity> __insertionAdapterOfMessageInfoDbEntity;

  public MessageInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageInfoDbEntity = new EntityInsertionAdapter<MessageInfoDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an incoming row that collides with an existing one on a unique key
        // replaces it instead of failing the batch.
        return "INSERT OR REPLACE INTO `message_info_table` (`uin`,`mmaId`,`title`,`content`,`releaseTime`,`url`,`type`,`readStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageInfoDbEntity entity) {
        // Each nullable string goes in as NULL when absent, since bindString takes no null value.
        // Positions follow the column list in the query.
        if (entity.getUin() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUin());
        }
        if (entity.getMmaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMmaId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        // releaseTime and type are primitives, so they are bound without a null check.
        statement.bindLong(5, entity.getReleaseTime());
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        statement.bindLong(7, entity.getType());
        final int _tmp;
        // The boolean is stored as 1 or 0 in readStatus.
        _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
  }

  @Override
  public void insertAll(final List<MessageInfoDbEntity> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so on an exception none of its rows are written; an
    // empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageInfoDbEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageInfoDbEntity> getByUin(final String uin) {
    final String _sql = "SELECT * FROM message_info_table where uin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uin binds NULL, and because uin = NULL is never true in SQL, the query then returns
    // an empty list.
    if (uin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once by name before the loop, and a missing column throws here.
      final int _cursorIndexOfUin = CursorUtil.getColumnIndexOrThrow(_cursor, "uin");
      final int _cursorIndexOfMmaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mmaId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The readStatus column backs the entity's isRead value.
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      // Rows are added in the order the cursor returns them, because the query sets no ORDER BY.
      final List<MessageInfoDbEntity> _result = new ArrayList<MessageInfoDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageInfoDbEntity _item;
        final String _tmpUin;
        if (_cursor.isNull(_cursorIndexOfUin)) {
          _tmpUin = null;
        } else {
          _tmpUin = _cursor.getString(_cursorIndexOfUin);
        }
        final String _tmpMmaId;
        if (_cursor.isNull(_cursorIndexOfMmaId)) {
          _tmpMmaId = null;
        } else {
          _tmpMmaId = _cursor.getString(_cursorIndexOfMmaId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpReleaseTime;
        _tmpReleaseTime = _cursor.getLong(_cursorIndexOfReleaseTime);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero value counts as read: 1 gives true and 0 gives false.
        _tmpIsRead = _tmp != 0;
        // The argument order must match the entity's constructor: uin, mmaId, title, content,
        // releaseTime, url, type, then the read flag.
        _item = new MessageInfoDbEntity(_tmpUin,_tmpMmaId,_tmpTitle,_tmpContent,_tmpReleaseTime,_tmpUrl,_tmpType,_tmpIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled query even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> emptyConverters() {
    return Collections.emptyList();
  }
}
