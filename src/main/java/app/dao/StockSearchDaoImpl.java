/*
 * Stores and reads stock search entries in the SQLite table stock_search_table through Room. Each
 * row flattens a StockSearchDbEntity: its status, connect flag and update time, plus the seven
 * fields of its embedded StockBasicDbEntity. The constructor builds reusable statement helpers
 * from one RoomDatabase. Writes go through them inside transactions: insertAll uses an INSERT OR
 * REPLACE adapter and deleteAll uses a shared DELETE. Reads come from getAll, observeAll and
 * rawQuery and rebuild entities by column name, so column names in the SQL strings, bind positions
 * and cursor lookups must stay in step.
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

import cn.belnorex.data.db.entity.stock.StockBasicDbEntity;
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class StockSearchDaoImpl implements StockSearchDao {
    /**
     * Shared by every method and by the statement helpers below; all SQL in this class runs
     * against this one database.
     */
    public final RoomDatabase database;

    /**
     * Writes rows with INSERT OR REPLACE; the adapter binds one entity at a time into a prepared
     * statement that it reuses.
     */
    public final EntityInsertionAdapter<StockSearchDbEntity> insertionAdapter;

    /**
     * Updates a row matched by market_code and stock_code, binding all ten columns plus the two
     * key values.
     */
    public final EntityDeletionOrUpdateAdapter<StockSearchDbEntity> deletionOrUpdateAdapter;

    /**
     * Holds a single prepared DELETE statement that deleteAll acquires and releases on each call.
     */
    public final SharedSQLiteStatement clearAllStatement;

    public StockSearchDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StockSearchDbEntity>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull StockSearchDbEntity entity) {
                // Nullable columns are bound with bindNull rather than bindString, since a null
                // String cannot be passed to bindString.
                if (entity.getStockStatus() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getStockStatus());
                }
                if (entity.getHsgConnectFlag() == null) {
                    statement.bindNull(2);
                } else {
                    // The flag is a boxed Integer, so a non-null value is unboxed and stored as a
                    // SQLite integer.
                    statement.bindLong(2, entity.getHsgConnectFlag());
                }
                // The update time is a primitive long, so it always has a value and needs no null
                // branch.
                statement.bindLong(3, entity.getUpdateTime());
                // The embedded entity is used without a null check, so it must be non-null or
                // binding throws a NullPointerException. Its seven fields fill placeholders 4 to
                // 10.
                final StockBasicDbEntity _tmpStockBasicDbEntity = entity.getStockBasicDbEntity();
                if (_tmpStockBasicDbEntity.getMarketCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpStockBasicDbEntity.getMarketCode());
                }
                if (_tmpStockBasicDbEntity.getStockCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpStockBasicDbEntity.getStockCode());
                }
                if (_tmpStockBasicDbEntity.getStockType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpStockBasicDbEntity.getStockType());
                }
                // The getter named for the Chinese name feeds the simplified_name column; the read
                // paths map that column back into the same constructor slot.
                if (_tmpStockBasicDbEntity.getChineseName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpStockBasicDbEntity.getChineseName());
                }
                if (_tmpStockBasicDbEntity.getTraditionalName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpStockBasicDbEntity.getTraditionalName());
                }
                if (_tmpStockBasicDbEntity.getEnglishName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpStockBasicDbEntity.getEnglishName());
                }
                if (_tmpStockBasicDbEntity.getStockMark() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpStockBasicDbEntity.getStockMark());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // The ten placeholders map in order to the column list, so position 1 is
                // stock_status and position 10 is stock_mark. A row that conflicts with a unique
                // or primary key on the table is replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `stock_search_table` (`stock_status`,`stock_hsgConnectFlag`,`update_time`,`market_code`,`stock_code`,`stock_type`,`simplified_name`,`traditional_name`,`english_name`,`stock_mark`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<StockSearchDbEntity>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull StockSearchDbEntity entity) {
                // Placeholders 1 to 10 fill the SET clause in the same order as the insert
                // binding.
                if (entity.getStockStatus() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getStockStatus());
                }
                if (entity.getHsgConnectFlag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getHsgConnectFlag());
                }
                statement.bindLong(3, entity.getUpdateTime());
                final StockBasicDbEntity _tmpStockBasicDbEntity = entity.getStockBasicDbEntity();
                if (_tmpStockBasicDbEntity.getMarketCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpStockBasicDbEntity.getMarketCode());
                }
                if (_tmpStockBasicDbEntity.getStockCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpStockBasicDbEntity.getStockCode());
                }
                if (_tmpStockBasicDbEntity.getStockType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpStockBasicDbEntity.getStockType());
                }
                if (_tmpStockBasicDbEntity.getChineseName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpStockBasicDbEntity.getChineseName());
                }
                if (_tmpStockBasicDbEntity.getTraditionalName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpStockBasicDbEntity.getTraditionalName());
                }
                if (_tmpStockBasicDbEntity.getEnglishName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpStockBasicDbEntity.getEnglishName());
                }
                if (_tmpStockBasicDbEntity.getStockMark() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpStockBasicDbEntity.getStockMark());
                }
                // Positions 11 and 12 fill the WHERE clause. They are read from the same embedded
                // entity as the SET values, so the row keeps the key it is matched on.
                final StockBasicDbEntity _tmpStockBasicDbEntity1 = entity.getStockBasicDbEntity();
                if (_tmpStockBasicDbEntity1.getMarketCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpStockBasicDbEntity1.getMarketCode());
                }
                if (_tmpStockBasicDbEntity1.getStockCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpStockBasicDbEntity1.getStockCode());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and raise an error,
                // rather than replacing or skipping rows. If no row matches the two key values,
                // nothing changes.
                return "UPDATE OR ABORT `stock_search_table` SET `stock_status` = ?,`stock_hsgConnectFlag` = ?,`update_time` = ?,`market_code` = ?,`stock_code` = ?,`stock_type` = ?,`simplified_name` = ?,`traditional_name` = ?,`english_name` = ?,`stock_mark` = ? WHERE `market_code` = ? AND `stock_code` = ?";
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM stock_search_table";
                return _query;
            }
        };
    }

    // Accessor used by the flow's callable to reach the database.
    public static RoomDatabase getDatabase(StockSearchDaoImpl dao) {
        return dao.database;
    }

    /**
     * Adds all given entities in one transaction. If any insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back the whole batch. An empty argument list opens and
     * commits a transaction that changes nothing.
     */
    @Override
    public void insertAll(final StockSearchDbEntity... entitys) {
        // Throws if called from inside a coroutine-based Room transaction, where this blocking
        // call must not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entitys);
            // Marks the batch for commit only after every row is inserted; the finally block then
            // commits or rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to clearAllStatement for reuse even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearAllStatement.release(_stmt);
        }
    }

    /**
     * Returns a Flow that runs the query when collected and again each time Room sees
     * stock_search_table change. Each emission is a new list ordered from the largest update_time
     * to the smallest.
     */
    @Override
    public Flow<List<StockSearchDbEntity>> observeAll() {
        final String _sql = "SELECT * FROM stock_search_table ORDER by update_time desc";
        // The query has no placeholders, so it is acquired with zero bind arguments. It is kept
        // for the whole life of the flow instead of being released after one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // False means the query does not run in a transaction. The table-name array is what Room
        // watches to decide when to run the callable again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"stock_search_table"}, new Callable<List<StockSearchDbEntity>>() {
            @Override
            @NonNull
            public List<StockSearchDbEntity> call() throws Exception {
                // Passing false and null means the cursor is not copied to memory and no
                // cancellation signal is used.
                final Cursor _cursor = androidx.room.util.DBUtil.query(StockSearchDaoImpl.getDatabase(StockSearchDaoImpl.this), _statement, false, null);
                try {
                    // Indexes are found by name once before the loop. A missing column throws here
                    // because this fixed query always selects every column.
                    final int _cursorIndexOfStockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_status");
                    final int _cursorIndexOfHsgConnectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_hsgConnectFlag");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "market_code");
                    final int _cursorIndexOfStockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_code");
                    final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
                    final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "simplified_name");
                    final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name");
                    final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
                    final int _cursorIndexOfStockMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_mark");
                    // The list is sized from the row count; an empty table gives an empty list,
                    // never null.
                    final List<StockSearchDbEntity> _result = new ArrayList<StockSearchDbEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpStockStatus;
                        if (_cursor.isNull(_cursorIndexOfStockStatus)) {
                            _tmpStockStatus = null;
                        } else {
                            _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
                        }
                        final Integer _tmpHsgConnectFlag;
                        if (_cursor.isNull(_cursorIndexOfHsgConnectFlag)) {
                            _tmpHsgConnectFlag = null;
                        } else {
                            // The value is read as an int and boxed into the Integer that the
                            // entity expects, keeping null distinct from zero.
                            _tmpHsgConnectFlag = _cursor.getInt(_cursorIndexOfHsgConnectFlag);
                        }
                        final long _tmpUpdateTime;
                        // Read with no isNull check because the field is a primitive long.
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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
                        // Rebuilds the embedded entity first, with arguments in constructor order:
                        // market code, stock code, type, the three names, then mark.
                        final StockBasicDbEntity _tmpStockBasicDbEntity = new StockBasicDbEntity(_tmpMarketCode, _tmpStockCode, _tmpStockType, _tmpChineseName, _tmpTraditionalName, _tmpEnglishName, _tmpStockMark);
                        // The outer entity takes the embedded part first, then status, flag and
                        // update time.
                        final StockSearchDbEntity _item = new StockSearchDbEntity(_tmpStockBasicDbEntity ,_tmpStockStatus ,_tmpHsgConnectFlag ,_tmpUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the query object is not, because
                    // the next emission reuses it.
                    _cursor.close();
                }
            }

            // Releases the shared query only when the callable itself is collected as garbage,
            // since the flow may run call many times before that.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<StockSearchDbEntity> getAll() {
        final String _sql = "SELECT * FROM stock_search_table ORDER by update_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Guards this blocking read against running inside a coroutine-based Room transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfStockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_status");
            final int _cursorIndexOfHsgConnectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_hsgConnectFlag");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "market_code");
            final int _cursorIndexOfStockCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_code");
            final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_type");
            final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "simplified_name");
            final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "traditional_name");
            final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
            final int _cursorIndexOfStockMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_mark");
            // Sized from the cursor count; when no rows match, the loop never runs and an empty
            // list is returned.
            final List<StockSearchDbEntity> _result = new ArrayList<StockSearchDbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpStockStatus;
                if (_cursor.isNull(_cursorIndexOfStockStatus)) {
                    _tmpStockStatus = null;
                } else {
                    _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
                }
                final Integer _tmpHsgConnectFlag;
                if (_cursor.isNull(_cursorIndexOfHsgConnectFlag)) {
                    _tmpHsgConnectFlag = null;
                } else {
                    _tmpHsgConnectFlag = _cursor.getInt(_cursorIndexOfHsgConnectFlag);
                }
                final long _tmpUpdateTime;
                // A primitive read with no null check, as in observeAll.
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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
                // Maps simplified_name into the constructor slot that the insert binding reads
                // from the Chinese-name getter, so a row written and read back keeps its value.
                final StockBasicDbEntity _tmpStockBasicDbEntity = new StockBasicDbEntity(_tmpMarketCode, _tmpStockCode, _tmpStockType, _tmpChineseName, _tmpTraditionalName, _tmpEnglishName, _tmpStockMark);
                final StockSearchDbEntity _item = new StockSearchDbEntity(_tmpStockBasicDbEntity ,_tmpStockStatus ,_tmpHsgConnectFlag ,_tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released here, after the cursor closes, because this one-shot read does
            // not reuse it.
            _statement.release();
        }
    }

    @Override
    public List<StockSearchDbEntity> rawQuery(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            // Presized from the row count; a query matching nothing returns an empty list.
            final List<StockSearchDbEntity> _result = new ArrayList<StockSearchDbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                StockSearchDbEntity _item;
                // The converter looks up column indexes again for every row, so each row is mapped
                // independently of the projection.
                _item = __entityCursorConverter_cnBelnorexDataDbEntityStockStockSearchDbEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
        _cursor.close();
        }
    }

    /**
     * Turns the current cursor row into an entity and tolerates projections that omit columns. For
     * example, a query selecting only market_code and stock_code gives an entity with those two
     * values, null for the other text and flag fields, and 0 for update time.
     */
    @NonNull
    public final StockSearchDbEntity __entityCursorConverter_cnBelnorexDataDbEntityStockStockSearchDbEntity(
            @NonNull final Cursor cursor) {
        // getColumnIndex returns -1 for an absent column instead of throwing, unlike the lookups
        // in getAll.
        final int _cursorIndexOfStockStatus = CursorUtil.getColumnIndex(cursor, "stock_status");
        final int _cursorIndexOfHsgConnectFlag = CursorUtil.getColumnIndex(cursor, "stock_hsgConnectFlag");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
        final int _cursorIndexOfMarketCode = CursorUtil.getColumnIndex(cursor, "market_code");
        final int _cursorIndexOfStockCode = CursorUtil.getColumnIndex(cursor, "stock_code");
        final int _cursorIndexOfStockType = CursorUtil.getColumnIndex(cursor, "stock_type");
        final int _cursorIndexOfChineseName = CursorUtil.getColumnIndex(cursor, "simplified_name");
        final int _cursorIndexOfTraditionalName = CursorUtil.getColumnIndex(cursor, "traditional_name");
        final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndex(cursor, "english_name");
        final int _cursorIndexOfStockMark = CursorUtil.getColumnIndex(cursor, "stock_mark");
        final StockSearchDbEntity _item;
        final String _tmpStockStatus;
        // The -1 test must come first, because isNull would fail on an invalid index; the
        // short-circuit skips it.
        if (_cursorIndexOfStockStatus == -1 || cursor.isNull(_cursorIndexOfStockStatus)) {
            _tmpStockStatus = null;
        } else {
            _tmpStockStatus = cursor.getString(_cursorIndexOfStockStatus);
        }
        final Integer _tmpHsgConnectFlag;
        if (_cursorIndexOfHsgConnectFlag == -1 || cursor.isNull(_cursorIndexOfHsgConnectFlag)) {
            _tmpHsgConnectFlag = null;
        } else {
            _tmpHsgConnectFlag = cursor.getInt(_cursorIndexOfHsgConnectFlag);
        }
        final long _tmpUpdateTime;
        // Only presence is checked here. Because the field is a primitive, a missing column yields
        // 0 and no null check is made.
        if (_cursorIndexOfUpdateTime == -1) {
            _tmpUpdateTime = 0;
        } else {
            _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final String _tmpMarketCode;
        if (_cursorIndexOfMarketCode == -1 || cursor.isNull(_cursorIndexOfMarketCode)) {
            _tmpMarketCode = null;
        } else {
            _tmpMarketCode = cursor.getString(_cursorIndexOfMarketCode);
        }
        final String _tmpStockCode;
        if (_cursorIndexOfStockCode == -1 || cursor.isNull(_cursorIndexOfStockCode)) {
            _tmpStockCode = null;
        } else {
            _tmpStockCode = cursor.getString(_cursorIndexOfStockCode);
        }
        final String _tmpStockType;
        if (_cursorIndexOfStockType == -1 || cursor.isNull(_cursorIndexOfStockType)) {
            _tmpStockType = null;
        } else {
            _tmpStockType = cursor.getString(_cursorIndexOfStockType);
        }
        final String _tmpChineseName;
        if (_cursorIndexOfChineseName == -1 || cursor.isNull(_cursorIndexOfChineseName)) {
            _tmpChineseName = null;
        } else {
            _tmpChineseName = cursor.getString(_cursorIndexOfChineseName);
        }
        final String _tmpTraditionalName;
        if (_cursorIndexOfTraditionalName == -1 || cursor.isNull(_cursorIndexOfTraditionalName)) {
            _tmpTraditionalName = null;
        } else {
            _tmpTraditionalName = cursor.getString(_cursorIndexOfTraditionalName);
        }
        final String _tmpEnglishName;
        if (_cursorIndexOfEnglishName == -1 || cursor.isNull(_cursorIndexOfEnglishName)) {
            _tmpEnglishName = null;
        } else {
            _tmpEnglishName = cursor.getString(_cursorIndexOfEnglishName);
        }
        final String _tmpStockMark;
        if (_cursorIndexOfStockMark == -1 || cursor.isNull(_cursorIndexOfStockMark)) {
            _tmpStockMark = null;
        } else {
            _tmpStockMark = cursor.getString(_cursorIndexOfStockMark);
        }
        // Builds the embedded entity the same way as the fixed queries, so a full projection gives
        // identical results.
        final StockBasicDbEntity _tmpStockBasicDbEntity = new StockBasicDbEntity(_tmpMarketCode, _tmpStockCode, _tmpStockType, _tmpChineseName, _tmpTraditionalName, _tmpEnglishName, _tmpStockMark);
        _item = new StockSearchDbEntity(_tmpStockBasicDbEntity ,_tmpStockStatus ,_tmpHsgConnectFlag ,_tmpUpdateTime);
        return _item;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
