package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.belnorex.data.db.entity.stock.BrokerDbEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrokerDaoImpl implements BrokerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BrokerDbEntity> __insertionAdapterOfBrokerDbEntity;

  public BrokerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrokerDbEntity = new EntityInsertionAdapter<BrokerDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `broker_table` (`broker_code`,`broker_id_str`,`en_full_name`,`en_name`,`sc_full_name`,`sc_name`,`tc_full_name`,`tc_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrokerDbEntity entity) {
        if (entity.getBrokerCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBrokerCode());
        }
        if (entity.getBrokerIdStr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBrokerIdStr());
        }
        if (entity.getEnFullName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEnFullName());
        }
        if (entity.getEnName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnName());
        }
        if (entity.getScFullName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScFullName());
        }
        if (entity.getScName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getScName());
        }
        if (entity.getTcFullName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTcFullName());
        }
        if (entity.getTcName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTcName());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<BrokerDbEntity> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBrokerDbEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByCode(final String brokerCode,
      final Continuation<? super BrokerDbEntity> continuation) {
    final String _sql = "SELECT * FROM broker_table WHERE broker_id_str LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (brokerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brokerCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BrokerDbEntity>() {
      @Override
      public BrokerDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBrokerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_code");
          final int _cursorIndexOfBrokerIdStr = CursorUtil.getColumnIndexOrThrow(_cursor, "broker_id_str");
          final int _cursorIndexOfEnFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_full_name");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfScFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "sc_full_name");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "sc_name");
          final int _cursorIndexOfTcFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "tc_full_name");
          final int _cursorIndexOfTcName = CursorUtil.getColumnIndexOrThrow(_cursor, "tc_name");
          final BrokerDbEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpBrokerCode;
            if (_cursor.isNull(_cursorIndexOfBrokerCode)) {
              _tmpBrokerCode = null;
            } else {
              _tmpBrokerCode = _cursor.getString(_cursorIndexOfBrokerCode);
            }
            final String _tmpBrokerIdStr;
            if (_cursor.isNull(_cursorIndexOfBrokerIdStr)) {
              _tmpBrokerIdStr = null;
            } else {
              _tmpBrokerIdStr = _cursor.getString(_cursorIndexOfBrokerIdStr);
            }
            final String _tmpEnFullName;
            if (_cursor.isNull(_cursorIndexOfEnFullName)) {
              _tmpEnFullName = null;
            } else {
              _tmpEnFullName = _cursor.getString(_cursorIndexOfEnFullName);
            }
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpScFullName;
            if (_cursor.isNull(_cursorIndexOfScFullName)) {
              _tmpScFullName = null;
            } else {
              _tmpScFullName = _cursor.getString(_cursorIndexOfScFullName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpTcFullName;
            if (_cursor.isNull(_cursorIndexOfTcFullName)) {
              _tmpTcFullName = null;
            } else {
              _tmpTcFullName = _cursor.getString(_cursorIndexOfTcFullName);
            }
            final String _tmpTcName;
            if (_cursor.isNull(_cursorIndexOfTcName)) {
              _tmpTcName = null;
            } else {
              _tmpTcName = _cursor.getString(_cursorIndexOfTcName);
            }
            _result = new BrokerDbEntity(_tmpBrokerCode,_tmpBrokerIdStr,_tmpEnFullName,_tmpEnName,_tmpScFullName,_tmpScName,_tmpTcFullName,_tmpTcName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> emptyConverters() {
    return Collections.emptyList();
  }
}
