/*
 * Room database implementation for the watchlist store, with three tables: watch groups, watched
 * stocks and stock reminders. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, opens and validates the version-1 schema, and the configured factory builds the SQLite
 * helper around it. createInvalidationTracker registers the same three tables so observers hear of
 * changes, and clearAllTables empties them in one transaction. Each DAO getter lazily builds one
 * implementation per database object and caches it in a volatile field.
 */
package cn.belnorex.watchlist.module.roottab.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchsDBManagaer_Impl extends WatchsDBManagaer {
  // Volatile because the getters use double-checked locking: a thread that reads a non-null value
  // also sees a fully constructed DAO.
  public volatile WatchsDao watchsDao;

  public volatile WatchsGroupDao groupDao;

  public volatile StockReminderDao stockReminderDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Schema version 1. The two strings after the delegate are the identity and legacy hashes that
    // RoomOpenHelper compares with what the database stores, to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WATCHS_GROUP` (`display` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `sortNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // assetId is not a key here; the autoincrement ID is. So the same asset can occupy more
        // than one row, while isin is the only column allowed to be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WATCHS` (`assetId` TEXT NOT NULL, `isTop` TEXT NOT NULL, `mkt` TEXT NOT NULL, `sortNum` INTEGER NOT NULL, `stockType` TEXT NOT NULL, `engName` TEXT NOT NULL, `stkName` TEXT NOT NULL, `traditionalName` TEXT NOT NULL, `isin` TEXT, `isSpecial` INTEGER NOT NULL, `isPosition` INTEGER NOT NULL, `isMargin` INTEGER NOT NULL, `isZht` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `isReminder` INTEGER NOT NULL)");
        // Keyed by assetId, so there is at most one reminder row per asset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STOCK_REMINDER` (`assetId` TEXT NOT NULL, PRIMARY KEY(`assetId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper reads on later opens. INSERT OR REPLACE
        // keeps this a single row however often it runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb5b1db0ef3899fb680e3e10e320d95b')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Runs for a destructive migration. After the three tables are dropped, each registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `WATCHS_GROUP`");
        _db.execSQL("DROP TABLE IF EXISTS `WATCHS`");
        _db.execSQL("DROP TABLE IF EXISTS `STOCK_REMINDER`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // A null callback list means none were registered. Otherwise callbacks run in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run,
        // so an observer or query started in a callback's onOpen finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // In each Column, true means NOT NULL and the int is the 1-based primary-key position,
        // where 0 means not part of the key. Tables are checked in this order, and the first
        // mismatch returns false with the expected and found descriptions.
        final HashMap<String, TableInfo.Column> _columnsWATCHSGROUP = new HashMap<String, TableInfo.Column>(4);
        _columnsWATCHSGROUP.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHSGROUP.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHSGROUP.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHSGROUP.put("sortNum", new TableInfo.Column("sortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWATCHSGROUP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWATCHSGROUP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWATCHSGROUP = new TableInfo("WATCHS_GROUP", _columnsWATCHSGROUP, _foreignKeysWATCHSGROUP, _indicesWATCHSGROUP);
        // TableInfo.read inspects the live table. equals compares columns, foreign keys and
        // indices, so any drift in type, nullability or key fails validation.
        final TableInfo _existingWATCHSGROUP = TableInfo.read(_db, "WATCHS_GROUP");
        if (!_infoWATCHSGROUP.equals(_existingWATCHSGROUP)) {
          return new RoomOpenHelper.ValidationResult(false, "WATCHS_GROUP(cn.belnorex.watchlist.module.roottab.model.WatchGroup).\n"
                  + " Expected:\n" + _infoWATCHSGROUP + "\n"
                  + " Found:\n" + _existingWATCHSGROUP);
        }
        final HashMap<String, TableInfo.Column> _columnsWATCHS = new HashMap<String, TableInfo.Column>(16);
        _columnsWATCHS.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isTop", new TableInfo.Column("isTop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("mkt", new TableInfo.Column("mkt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("sortNum", new TableInfo.Column("sortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("stockType", new TableInfo.Column("stockType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("stkName", new TableInfo.Column("stkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("traditionalName", new TableInfo.Column("traditionalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isin", new TableInfo.Column("isin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isSpecial", new TableInfo.Column("isSpecial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isPosition", new TableInfo.Column("isPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isMargin", new TableInfo.Column("isMargin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isZht", new TableInfo.Column("isZht", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column with key position 1, so ID alone is the primary key of WATCHS.
        _columnsWATCHS.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATCHS.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWATCHS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWATCHS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWATCHS = new TableInfo("WATCHS", _columnsWATCHS, _foreignKeysWATCHS, _indicesWATCHS);
        final TableInfo _existingWATCHS = TableInfo.read(_db, "WATCHS");
        if (!_infoWATCHS.equals(_existingWATCHS)) {
          return new RoomOpenHelper.ValidationResult(false, "WATCHS(cn.belnorex.watchlist.module.roottab.model.Watchs).\n"
                  + " Expected:\n" + _infoWATCHS + "\n"
                  + " Found:\n" + _existingWATCHS);
        }
        final HashMap<String, TableInfo.Column> _columnsSTOCKREMINDER = new HashMap<String, TableInfo.Column>(1);
        _columnsSTOCKREMINDER.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSTOCKREMINDER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSTOCKREMINDER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSTOCKREMINDER = new TableInfo("STOCK_REMINDER", _columnsSTOCKREMINDER, _foreignKeysSTOCKREMINDER, _indicesSTOCKREMINDER);
        final TableInfo _existingSTOCKREMINDER = TableInfo.read(_db, "STOCK_REMINDER");
        if (!_infoSTOCKREMINDER.equals(_existingSTOCKREMINDER)) {
          return new RoomOpenHelper.ValidationResult(false, "STOCK_REMINDER(cn.belnorex.watchlist.module.roottab.model.StockReminder).\n"
                  + " Expected:\n" + _infoSTOCKREMINDER + "\n"
                  + " Found:\n" + _existingSTOCKREMINDER);
        }
        // All three tables match their expected definitions, so opening proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb5b1db0ef3899fb680e3e10e320d95b", "68e0209532c4b57a8120afd8f57f66e7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // A null configuration.name gives an in-memory database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only the three named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WATCHS_GROUP","WATCHS","STOCK_REMINDER");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so if one fails none are committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WATCHS_GROUP`");
      _db.execSQL("DELETE FROM `WATCHS`");
      _db.execSQL("DELETE FROM `STOCK_REMINDER`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. The transaction ends first, then a full WAL checkpoint
      // copies logged pages into the main file. VACUUM runs only outside a transaction because
      // SQLite rejects it inside one, for example when this call is nested in an outer
      // transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the spec map is not read and an empty list is returned.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation declares, so Room can
    // check that they were supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WatchsDao.class, WatchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WatchsGroupDao.class, WatchGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StockReminderDao.class, StockReminderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public StockReminderDao getSyncDao() {
    // Fast path with no lock. The lock is taken only while the field is null, and the second check
    // inside it stops two threads from each building an instance.
    if (stockReminderDao != null) {
      return stockReminderDao;
    } else {
      synchronized(this) {
        if(stockReminderDao == null) {
          stockReminderDao = new StockReminderDaoImpl(this);
        }
        return stockReminderDao;
      }
    }
  }

  @Override
  public WatchsGroupDao getGroupDao() {
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new WatchGroupDaoImpl(this);
        }
        return groupDao;
      }
    }
  }

  @Override
  public WatchsDao getStockDao() {
    if (watchsDao != null) {
      return watchsDao;
    } else {
      synchronized(this) {
        if(watchsDao == null) {
          watchsDao = new WatchDaoImpl(this);
        }
        return watchsDao;
      }
    }
  }
}
