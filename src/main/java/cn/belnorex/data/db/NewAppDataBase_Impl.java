/*
 * Room's database implementation for a single table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates the table, validates it against the expected schema on open, and runs the
 * registered callbacks. The invalidation tracker watches AD_CLOSE_RECORD, so observing queries
 * hear about writes to it. The DAO is built lazily under double-checked locking on this instance.
 * clearAllTables empties the table inside a transaction and then checkpoints and compacts the
 * file.
 */
package cn.belnorex.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import app.dao.AdCloseRecordDao;
import app.dao.AdCloseRecordDaoImpl;

/**
 * Room implementation of NewAppDataBase: one table, AD_CLOSE_RECORD, at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewAppDataBase_Impl extends NewAppDataBase {
  // volatile lets the unsynchronized first read in getAdCloseRecordDao see a fully built DAO that
  // another thread has published.
  public volatile AdCloseRecordDao adCloseRecordDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The two hashes passed after it are checked against
    // the value stored in room_master_table, so that a mismatched file on disk is detected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AD_CLOSE_RECORD` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `posCode` TEXT, `adId` TEXT)");
        // room_master_table stores the schema identity hash in row 42. The INSERT OR REPLACE keeps
        // only one such row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d4144bf5533b8336b2fc71892d237c9')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // On a destructive migration the table is dropped before the callbacks hear
        // onDestructiveMigration. createAllTables then rebuilds it.
        _db.execSQL("DROP TABLE IF EXISTS `AD_CLOSE_RECORD`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The opened database is stored before the invalidation tracker is initialized, because
        // the tracker installs its triggers on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Runs before migrations. This schema has no FTS tables, so there are no triggers to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Expected columns: id is INTEGER, not null, and at primary-key position 1. posCode and
        // adId are nullable TEXT and outside the key. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsADCLOSERECORD = new HashMap<String, TableInfo.Column>(3);
        _columnsADCLOSERECORD.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADCLOSERECORD.put("posCode", new TableInfo.Column("posCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsADCLOSERECORD.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysADCLOSERECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesADCLOSERECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoADCLOSERECORD = new TableInfo("AD_CLOSE_RECORD", _columnsADCLOSERECORD, _foreignKeysADCLOSERECORD, _indicesADCLOSERECORD);
        final TableInfo _existingADCLOSERECORD = TableInfo.read(_db, "AD_CLOSE_RECORD");
        // Any difference from the table read off disk, in a column type, nullability or key, fails
        // validation. RoomOpenHelper then throws, with both schemas in the message.
        if (!_infoADCLOSERECORD.equals(_existingADCLOSERECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "AD_CLOSE_RECORD(cn.belnorex.data.db.entity.ad.AdCloseRecord).\n"
                  + " Expected:\n" + _infoADCLOSERECORD + "\n"
                  + " Found:\n" + _existingADCLOSERECORD);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d4144bf5533b8336b2fc71892d237c9", "d3c4f24b7421618272bb820974b7a699");
    // The file name comes from the configuration. The factory supplied there decides how the
    // SQLite helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to AD_CLOSE_RECORD mark it invalid, so that observing queries run again. There are no
    // shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AD_CLOSE_RECORD");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AD_CLOSE_RECORD`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends. VACUUM runs only outside a transaction
      // because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters the DAO needs, so that the builder can check they were
    // supplied.
    _typeConvertersMap.put(AdCloseRecordDao.class, AdCloseRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared. An upgrade path has to come from migrations added on the
    // builder.
    return new ArrayList<Migration>();
  }

  @Override
  public AdCloseRecordDao getAdCloseRecordDao() {
    // The fast path needs no lock. The second null check inside synchronized stops two threads
    // from each building a DAO.
    if (adCloseRecordDao != null) {
      return adCloseRecordDao;
    } else {
      synchronized(this) {
        if(adCloseRecordDao == null) {
          adCloseRecordDao = new AdCloseRecordDaoImpl(this);
        }
        return adCloseRecordDao;
      }
    }
  }
}
