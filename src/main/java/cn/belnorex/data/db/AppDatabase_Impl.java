/*
 * Creates and checks the SQLite schema of a twelve-table Room database and hands out DAO objects
 * over it. The tables hold logins, stock, brand and fund search data, messages, read records, fund
 * basics, event records and brokers. createOpenHelper wires a RoomOpenHelper delegate at schema
 * version 3, and Room calls that delegate's callbacks as the file is created, upgraded or opened.
 * createInvalidationTracker lists the same table names so observers hear of writes, and
 * clearAllTables empties every table in one transaction. Seven volatile fields each cache one DAO
 * implementation, which its getter builds on first request under a lock on this database.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.BasicInfoDao;
import app.dao.BasicInfoDaoImpl;
import app.dao.BrandSearchDao;
import app.dao.BrandSearchDaoImpl;
import app.dao.BrokerDao;
import app.dao.BrokerDaoImpl;
import app.dao.BrokerRequirementsImpl;
import app.dao.AppEventRecordDao;
import app.dao.EventRecordDaoImpl;
import app.dao.FundSearchDao;
import app.dao.FundSearchDaoImpl;
import app.dao.SpareDao;
import app.dao.EventRecordRequirementsImpl;
import app.dao.MessageInfoDao;
import app.dao.MessageInfoDaoImpl;
import app.dao.StockSearchDao;
import app.dao.StockSearchDaoImpl;
import app.dao.StubDao;

/**
 * Final subclass of AppDatabase that overrides the DAO getters AppDatabase declares and the
 * RoomDatabase hooks for the open helper, invalidation tracker, table clearing, auto migrations
 * and type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the StockSearchDaoImpl built by getStockSearchDao, and stays null until that first call.
  // It is volatile so a thread reading it outside the lock sees either null or a fully constructed
  // instance.
  public volatile StockSearchDao userDao;

  // Holds the BrandSearchDaoImpl built by getBrandSearchDao. It is assigned only inside that
  // getter's synchronized block.
  public volatile BrandSearchDao stockDao;

  // Holds the FundSearchDaoImpl built by getFundSearchDao. It is null until the first call.
  public volatile FundSearchDao brokerDao;

  // Holds the MessageInfoDaoImpl built by getMessageInfoDao. It is null until the first call.
  public volatile MessageInfoDao searchDao;

  // Holds the BasicInfoDaoImpl built by getBasicInfoDao. It is null until the first call.
  public volatile BasicInfoDao readRecordDao;

  // Holds the EventRecordDaoImpl built by getAppEventRecordDao. It is null until the first call.
  public volatile AppEventRecordDao watchlistDao;

  // Holds the BrokerDaoImpl built by getBrokerDao. It is null until the first call.
  public volatile BrokerDao fundDao;

  // Room calls this while initialising the database, passing the builder's configuration. The
  // helper it returns routes every create, upgrade and open of the file through the delegate
  // defined inline below.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Version 3 is the schema version kept in the file. On an older file RoomOpenHelper runs the
    // configured migrations up to 3. If none cover the path and destructive fallback is enabled,
    // it calls dropAllTables and then createAllTables instead. The two trailing strings are the
    // identity hash and a legacy hash. When the file is opened, the value stored in
    // room_master_table must equal one of them, or opening fails with an error.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs on a new, empty file and again after a destructive drop. Every statement uses IF NOT
      // EXISTS, so a table that already exists is left as it is. Each column list, type and NOT
      // NULL flag here must match the TableInfo built for that table in onValidateSchema, or
      // validation rejects the table.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Keyed by login_name alone, so a second row with the same login_name conflicts. login_pwd
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`login_name` TEXT NOT NULL, `login_pwd` TEXT, PRIMARY KEY(`login_name`))");
        // Non-unique index called name over login_name. onValidateSchema expects exactly this
        // name, uniqueness flag and column, so changing it here alone makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `name` ON `user` (`login_name`)");
        // The composite key lets one stock_code appear once per market_code. For example, rows
        // (m1, s1) and (m2, s1) coexist, but a second (m1, s1) conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_basic_table` (`market_code` TEXT NOT NULL, `stock_code` TEXT NOT NULL, `stock_type` TEXT NOT NULL, `simplified_name` TEXT, `traditional_name` TEXT, `english_name` TEXT, `stock_mark` TEXT NOT NULL, PRIMARY KEY(`market_code`, `stock_code`))");
        // Holds the same columns and the same two-column key as stock_basic_table, plus three
        // leading ones: nullable stock_status, nullable integer stock_hsgConnectFlag and required
        // integer update_time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_search_table` (`stock_status` TEXT, `stock_hsgConnectFlag` INTEGER, `update_time` INTEGER NOT NULL, `market_code` TEXT NOT NULL, `stock_code` TEXT NOT NULL, `stock_type` TEXT NOT NULL, `simplified_name` TEXT, `traditional_name` TEXT, `english_name` TEXT, `stock_mark` TEXT NOT NULL, PRIMARY KEY(`market_code`, `stock_code`))");
        // Keyed per market and stock like the stock tables. brand_name is the only nullable
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brand_search_table` (`market_code` TEXT NOT NULL, `stock_code` TEXT NOT NULL, `company_name` TEXT NOT NULL, `brand_name` TEXT, `update_time` INTEGER NOT NULL, `stock_mark` TEXT NOT NULL, PRIMARY KEY(`market_code`, `stock_code`))");
        // One row per keyword, with its required update_time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fund_search_key_table` (`keyword` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fund_info_table` (`isin` TEXT NOT NULL, `productId` TEXT NOT NULL, `rating` TEXT NOT NULL, `name` TEXT NOT NULL, `branding` TEXT NOT NULL, `divType` TEXT NOT NULL, `broadCategory` TEXT NOT NULL, `regionFocus` TEXT NOT NULL, `assetClass` TEXT NOT NULL, `subAssetClass` TEXT NOT NULL, `initialInvAmt` TEXT NOT NULL, `currency` TEXT NOT NULL, `strategy` TEXT NOT NULL, `category` TEXT NOT NULL, `perfOneYear` TEXT NOT NULL, PRIMARY KEY(`isin`))");
        // Holds the columns of fund_info_table plus a leading update_time. Both tables are keyed
        // by isin and allow no nulls.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fund_search_table` (`update_time` INTEGER NOT NULL, `isin` TEXT NOT NULL, `productId` TEXT NOT NULL, `rating` TEXT NOT NULL, `name` TEXT NOT NULL, `branding` TEXT NOT NULL, `divType` TEXT NOT NULL, `broadCategory` TEXT NOT NULL, `regionFocus` TEXT NOT NULL, `assetClass` TEXT NOT NULL, `subAssetClass` TEXT NOT NULL, `initialInvAmt` TEXT NOT NULL, `currency` TEXT NOT NULL, `strategy` TEXT NOT NULL, `category` TEXT NOT NULL, `perfOneYear` TEXT NOT NULL, PRIMARY KEY(`isin`))");
        // The key pairs uin with the integer type, so each uin can hold one row per type value.
        // Storing another row with the same uin and type conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_info_table` (`uin` TEXT NOT NULL, `mmaId` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `releaseTime` INTEGER NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, PRIMARY KEY(`uin`, `type`))");
        // One row per (linkId, uin) pair, with a required lang.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fund_info_dynamic_read_record` (`linkId` TEXT NOT NULL, `uin` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`linkId`, `uin`))");
        // Unlike the fund_info and fund_search tables, this table is keyed by productId, so two
        // rows may share an isin as long as their productId values differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fund_basic_table` (`isin` TEXT NOT NULL, `productId` TEXT NOT NULL, `simplified_name` TEXT, `traditional_name` TEXT, `english_name` TEXT, `currency` TEXT NOT NULL, `market` TEXT NOT NULL, PRIMARY KEY(`productId`))");
        // With AUTOINCREMENT, SQLite hands out ever-increasing ids and records the highest in
        // sqlite_sequence. Ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_record_table` (`timestamp` INTEGER NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by broker_id_str. broker_code and all six name columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `broker_table` (`broker_code` TEXT, `broker_id_str` TEXT NOT NULL, `en_full_name` TEXT, `en_name` TEXT, `sc_full_name` TEXT, `sc_name` TEXT, `tc_full_name` TEXT, `tc_name` TEXT, PRIMARY KEY(`broker_id_str`))");
        // Room's own bookkeeping table. RoomOpenHelper reads the identity hash from it on every
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // row instead of failing. The string must equal the first hash passed to RoomOpenHelper
        // above.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68f828a169b18fb3af0341370ec41a41')");
      }

      // Called for destructive fallback, just before createAllTables rebuilds the schema. Every
      // row in the twelve app tables is lost. room_master_table is not dropped, and
      // createAllTables then replaces its row.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `stock_basic_table`");
        db.execSQL("DROP TABLE IF EXISTS `stock_search_table`");
        db.execSQL("DROP TABLE IF EXISTS `brand_search_table`");
        db.execSQL("DROP TABLE IF EXISTS `fund_search_key_table`");
        db.execSQL("DROP TABLE IF EXISTS `fund_info_table`");
        db.execSQL("DROP TABLE IF EXISTS `fund_search_table`");
        db.execSQL("DROP TABLE IF EXISTS `message_info_table`");
        db.execSQL("DROP TABLE IF EXISTS `fund_info_dynamic_read_record`");
        db.execSQL("DROP TABLE IF EXISTS `fund_basic_table`");
        db.execSQL("DROP TABLE IF EXISTS `event_record_table`");
        db.execSQL("DROP TABLE IF EXISTS `broker_table`");
        // Callbacks hear onDestructiveMigration only after every drop has run. mCallbacks is read
        // into a local once, and a null list (no callbacks registered) skips the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks,
      // for example so they can seed rows. No schema work happens here.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the open connection on the base class first, so that database calls made by the
        // callbacks below have a connection to use.
        mDatabase = db;
        // Sets up the tracker's bookkeeping on this connection before any callback runs. Writes
        // made by callbacks are therefore already seen by observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes Room's FTS content-sync triggers so migrations
      // can alter tables without old triggers firing.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: the tracker's shadow-table map is empty, so there are no FTS triggers to put
      // back after migrating.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time, in the same order as createAllTables. For each, it builds
      // the expected TableInfo, reads the live one and compares them. The first mismatch returns
      // an invalid result with the table, its entity class and both descriptions, and
      // RoomOpenHelper aborts the open with that text. Tables after a mismatch are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Each map is sized to its table's column count, here 2 for user.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are: name, declared type, NOT NULL flag, position in the primary
        // key (0 means not in the key, 1 first, 2 second) and default value (null means none).
        // login_name is required and the first key column.
        _columnsUser.put("login_name", new TableInfo.Column("login_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login_pwd", new TableInfo.Column("login_pwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // Mirrors the CREATE INDEX statement: name is name, the index is not unique, and it covers
        // login_name in ascending order.
        _indicesUser.add(new TableInfo.Index("name", false, Arrays.asList("login_name"), Arrays.asList("ASC")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table's columns, foreign keys and indices from SQLite. A table that does
        // not exist comes back with no columns, so the comparison below fails.
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // Compares the table name, the columns and the foreign keys, and, when both sides carry
        // them, the indices. Columns are compared by type affinity, so a live column declared
        // VARCHAR would still match TEXT.
        if (!_infoUser.equals(_existingUser)) {
          // Builds the failure text as table(entity class), then an Expected block and a Found
          // block, each on its own lines.
          return new RoomOpenHelper.ValidationResult(false, "user(cn.belnorex.data.db.entity.login.LoginInfoDbEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Seven columns. market_code has key position 1 and stock_code position 2, matching
        // PRIMARY KEY(market_code, stock_code). Swapping those two numbers would fail validation
        // even though the columns are the same.
        final HashMap<String, TableInfo.Column> _columnsStockBasicTable = new HashMap<String, TableInfo.Column>(7);
        _columnsStockBasicTable.put("market_code", new TableInfo.Column("market_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBasicTable.put("stock_code", new TableInfo.Column("stock_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBasicTable.put("stock_type", new TableInfo.Column("stock_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBasicTable.put("simplified_name", new TableInfo.Column("simplified_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBasicTable.put("traditional_name", new TableInfo.Column("traditional_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBasicTable.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBasicTable.put("stock_mark", new TableInfo.Column("stock_mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockBasicTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockBasicTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockBasicTable = new TableInfo("stock_basic_table", _columnsStockBasicTable, _foreignKeysStockBasicTable, _indicesStockBasicTable);
        final TableInfo _existingStockBasicTable = TableInfo.read(db, "stock_basic_table");
        if (!_infoStockBasicTable.equals(_existingStockBasicTable)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_basic_table(cn.belnorex.data.db.entity.stock.StockBasicDbEntity).\n"
                  + " Expected:\n" + _infoStockBasicTable + "\n"
                  + " Found:\n" + _existingStockBasicTable);
        }
        // Ten columns. stock_status and stock_hsgConnectFlag are nullable and update_time is
        // required. The key positions are the same as in stock_basic_table.
        final HashMap<String, TableInfo.Column> _columnsStockSearchTable = new HashMap<String, TableInfo.Column>(10);
        _columnsStockSearchTable.put("stock_status", new TableInfo.Column("stock_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("stock_hsgConnectFlag", new TableInfo.Column("stock_hsgConnectFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("market_code", new TableInfo.Column("market_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("stock_code", new TableInfo.Column("stock_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("stock_type", new TableInfo.Column("stock_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("simplified_name", new TableInfo.Column("simplified_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("traditional_name", new TableInfo.Column("traditional_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockSearchTable.put("stock_mark", new TableInfo.Column("stock_mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockSearchTable = new TableInfo("stock_search_table", _columnsStockSearchTable, _foreignKeysStockSearchTable, _indicesStockSearchTable);
        final TableInfo _existingStockSearchTable = TableInfo.read(db, "stock_search_table");
        if (!_infoStockSearchTable.equals(_existingStockSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_search_table(cn.belnorex.data.db.entity.stock.StockSearchDbEntity).\n"
                  + " Expected:\n" + _infoStockSearchTable + "\n"
                  + " Found:\n" + _existingStockSearchTable);
        }
        // Six columns keyed by market_code (1) and stock_code (2). brand_name is the only one
        // expected to allow null.
        final HashMap<String, TableInfo.Column> _columnsBrandSearchTable = new HashMap<String, TableInfo.Column>(6);
        _columnsBrandSearchTable.put("market_code", new TableInfo.Column("market_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandSearchTable.put("stock_code", new TableInfo.Column("stock_code", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandSearchTable.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandSearchTable.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandSearchTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandSearchTable.put("stock_mark", new TableInfo.Column("stock_mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandSearchTable = new TableInfo("brand_search_table", _columnsBrandSearchTable, _foreignKeysBrandSearchTable, _indicesBrandSearchTable);
        final TableInfo _existingBrandSearchTable = TableInfo.read(db, "brand_search_table");
        if (!_infoBrandSearchTable.equals(_existingBrandSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "brand_search_table(cn.belnorex.data.db.entity.stock.BrandSearchDbEntity).\n"
                  + " Expected:\n" + _infoBrandSearchTable + "\n"
                  + " Found:\n" + _existingBrandSearchTable);
        }
        // Two columns. keyword is the single key column and update_time is required.
        final HashMap<String, TableInfo.Column> _columnsFundSearchKeyTable = new HashMap<String, TableInfo.Column>(2);
        _columnsFundSearchKeyTable.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchKeyTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundSearchKeyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundSearchKeyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundSearchKeyTable = new TableInfo("fund_search_key_table", _columnsFundSearchKeyTable, _foreignKeysFundSearchKeyTable, _indicesFundSearchKeyTable);
        final TableInfo _existingFundSearchKeyTable = TableInfo.read(db, "fund_search_key_table");
        if (!_infoFundSearchKeyTable.equals(_existingFundSearchKeyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_search_key_table(cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity).\n"
                  + " Expected:\n" + _infoFundSearchKeyTable + "\n"
                  + " Found:\n" + _existingFundSearchKeyTable);
        }
        // Fifteen TEXT columns, all required. isin is the only key column.
        final HashMap<String, TableInfo.Column> _columnsFundInfoTable = new HashMap<String, TableInfo.Column>(15);
        _columnsFundInfoTable.put("isin", new TableInfo.Column("isin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("branding", new TableInfo.Column("branding", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("divType", new TableInfo.Column("divType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("broadCategory", new TableInfo.Column("broadCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("regionFocus", new TableInfo.Column("regionFocus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("assetClass", new TableInfo.Column("assetClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("subAssetClass", new TableInfo.Column("subAssetClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("initialInvAmt", new TableInfo.Column("initialInvAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("strategy", new TableInfo.Column("strategy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoTable.put("perfOneYear", new TableInfo.Column("perfOneYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundInfoTable = new TableInfo("fund_info_table", _columnsFundInfoTable, _foreignKeysFundInfoTable, _indicesFundInfoTable);
        final TableInfo _existingFundInfoTable = TableInfo.read(db, "fund_info_table");
        if (!_infoFundInfoTable.equals(_existingFundInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_info_table(cn.belnorex.data.db.entity.fund.FundInfoDbEntity).\n"
                  + " Expected:\n" + _infoFundInfoTable + "\n"
                  + " Found:\n" + _existingFundInfoTable);
        }
        // Sixteen columns: the fifteen from fund_info_table plus update_time as a required
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFundSearchTable = new HashMap<String, TableInfo.Column>(16);
        _columnsFundSearchTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("isin", new TableInfo.Column("isin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("branding", new TableInfo.Column("branding", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("divType", new TableInfo.Column("divType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("broadCategory", new TableInfo.Column("broadCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("regionFocus", new TableInfo.Column("regionFocus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("assetClass", new TableInfo.Column("assetClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("subAssetClass", new TableInfo.Column("subAssetClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("initialInvAmt", new TableInfo.Column("initialInvAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("strategy", new TableInfo.Column("strategy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSearchTable.put("perfOneYear", new TableInfo.Column("perfOneYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundSearchTable = new TableInfo("fund_search_table", _columnsFundSearchTable, _foreignKeysFundSearchTable, _indicesFundSearchTable);
        final TableInfo _existingFundSearchTable = TableInfo.read(db, "fund_search_table");
        if (!_infoFundSearchTable.equals(_existingFundSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_search_table(cn.belnorex.data.db.entity.fund.FundSearchDbEntity).\n"
                  + " Expected:\n" + _infoFundSearchTable + "\n"
                  + " Found:\n" + _existingFundSearchTable);
        }
        // Eight columns for message_info_table. releaseTime, type and readStatus are INTEGER and
        // the rest are TEXT, all required.
        final HashMap<String, TableInfo.Column> _columnsMessageInfoTable = new HashMap<String, TableInfo.Column>(8);
        _columnsMessageInfoTable.put("uin", new TableInfo.Column("uin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageInfoTable.put("mmaId", new TableInfo.Column("mmaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageInfoTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageInfoTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageInfoTable.put("releaseTime", new TableInfo.Column("releaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageInfoTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the second key column after uin, matching PRIMARY KEY(uin, type).
        _columnsMessageInfoTable.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageInfoTable.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageInfoTable = new TableInfo("message_info_table", _columnsMessageInfoTable, _foreignKeysMessageInfoTable, _indicesMessageInfoTable);
        final TableInfo _existingMessageInfoTable = TableInfo.read(db, "message_info_table");
        if (!_infoMessageInfoTable.equals(_existingMessageInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_info_table(cn.belnorex.data.db.entity.message.MessageInfoDbEntity).\n"
                  + " Expected:\n" + _infoMessageInfoTable + "\n"
                  + " Found:\n" + _existingMessageInfoTable);
        }
        // Three required TEXT columns. linkId and uin are key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsFundInfoDynamicReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsFundInfoDynamicReadRecord.put("linkId", new TableInfo.Column("linkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoDynamicReadRecord.put("uin", new TableInfo.Column("uin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundInfoDynamicReadRecord.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundInfoDynamicReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundInfoDynamicReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundInfoDynamicReadRecord = new TableInfo("fund_info_dynamic_read_record", _columnsFundInfoDynamicReadRecord, _foreignKeysFundInfoDynamicReadRecord, _indicesFundInfoDynamicReadRecord);
        final TableInfo _existingFundInfoDynamicReadRecord = TableInfo.read(db, "fund_info_dynamic_read_record");
        if (!_infoFundInfoDynamicReadRecord.equals(_existingFundInfoDynamicReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_info_dynamic_read_record(cn.belnorex.data.db.entity.fund.DynamicReadRecordEntity).\n"
                  + " Expected:\n" + _infoFundInfoDynamicReadRecord + "\n"
                  + " Found:\n" + _existingFundInfoDynamicReadRecord);
        }
        // isin has position 0 and productId position 1, matching PRIMARY KEY(productId) rather
        // than the isin key of the other fund tables.
        final HashMap<String, TableInfo.Column> _columnsFundBasicTable = new HashMap<String, TableInfo.Column>(7);
        _columnsFundBasicTable.put("isin", new TableInfo.Column("isin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundBasicTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundBasicTable.put("simplified_name", new TableInfo.Column("simplified_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundBasicTable.put("traditional_name", new TableInfo.Column("traditional_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundBasicTable.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundBasicTable.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundBasicTable.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundBasicTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundBasicTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundBasicTable = new TableInfo("fund_basic_table", _columnsFundBasicTable, _foreignKeysFundBasicTable, _indicesFundBasicTable);
        final TableInfo _existingFundBasicTable = TableInfo.read(db, "fund_basic_table");
        if (!_infoFundBasicTable.equals(_existingFundBasicTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_basic_table(cn.belnorex.data.db.entity.watchlist.FundBasicDbEntity).\n"
                  + " Expected:\n" + _infoFundBasicTable + "\n"
                  + " Found:\n" + _existingFundBasicTable);
        }
        // id is key position 1. AUTOINCREMENT is not part of what TableInfo compares; only the key
        // position, type and NOT NULL flag are.
        final HashMap<String, TableInfo.Column> _columnsEventRecordTable = new HashMap<String, TableInfo.Column>(3);
        _columnsEventRecordTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecordTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventRecordTable = new TableInfo("event_record_table", _columnsEventRecordTable, _foreignKeysEventRecordTable, _indicesEventRecordTable);
        final TableInfo _existingEventRecordTable = TableInfo.read(db, "event_record_table");
        if (!_infoEventRecordTable.equals(_existingEventRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_record_table(cn.belnorex.data.db.entity.report.AppEventRecordEntity).\n"
                  + " Expected:\n" + _infoEventRecordTable + "\n"
                  + " Found:\n" + _existingEventRecordTable);
        }
        // Eight TEXT columns. Only broker_id_str is required, and it is the key.
        final HashMap<String, TableInfo.Column> _columnsBrokerTable = new HashMap<String, TableInfo.Column>(8);
        _columnsBrokerTable.put("broker_code", new TableInfo.Column("broker_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("broker_id_str", new TableInfo.Column("broker_id_str", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("en_full_name", new TableInfo.Column("en_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("sc_full_name", new TableInfo.Column("sc_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("tc_full_name", new TableInfo.Column("tc_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrokerTable.put("tc_name", new TableInfo.Column("tc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrokerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrokerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrokerTable = new TableInfo("broker_table", _columnsBrokerTable, _foreignKeysBrokerTable, _indicesBrokerTable);
        final TableInfo _existingBrokerTable = TableInfo.read(db, "broker_table");
        if (!_infoBrokerTable.equals(_existingBrokerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "broker_table(cn.belnorex.data.db.entity.stock.BrokerDbEntity).\n"
                  + " Expected:\n" + _infoBrokerTable + "\n"
                  + " Found:\n" + _existingBrokerTable);
        }
        // Reached only when all twelve tables matched, so the result is valid with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68f828a169b18fb3af0341370ec41a41", "f903aca826ed0fd4092bdebc15e20621");
    // The file name comes from the builder's configuration, and the callback is the RoomOpenHelper
    // above, so every create, upgrade and open goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the helper. No file is opened until a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the twelve tables this database tracks. Observers registered for any of these names are
  // notified after a write changes that table.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views whose base tables need
    // mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must be spelled exactly as in createAllTables. An observer that names a table not
    // listed here is rejected by the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","stock_basic_table","stock_search_table","brand_search_table","fund_search_key_table","fund_info_table","fund_search_table","message_info_table","fund_info_dynamic_read_record","fund_basic_table","event_record_table","broker_table");
  }

  // Deletes every row from all twelve tables in one transaction while keeping the tables
  // themselves and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes, checkpoint and VACUUM can take a while.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the open callbacks above
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the base class rather than _db lets the invalidation
      // tracker sync before the deletes and refresh afterwards, so observers of the cleared tables
      // are told.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `stock_basic_table`");
      _db.execSQL("DELETE FROM `stock_search_table`");
      _db.execSQL("DELETE FROM `brand_search_table`");
      _db.execSQL("DELETE FROM `fund_search_key_table`");
      _db.execSQL("DELETE FROM `fund_info_table`");
      _db.execSQL("DELETE FROM `fund_search_table`");
      _db.execSQL("DELETE FROM `message_info_table`");
      _db.execSQL("DELETE FROM `fund_info_dynamic_read_record`");
      _db.execSQL("DELETE FROM `fund_basic_table`");
      // DELETE leaves the AUTOINCREMENT counter in sqlite_sequence in place, so new event rows
      // keep numbering after the old highest id.
      _db.execSQL("DELETE FROM `event_record_table`");
      _db.execSQL("DELETE FROM `broker_table`");
      // Reached only if all twelve deletes succeeded. If any delete throws, this is skipped,
      // endTransaction rolls everything back, and the exception propagates.
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. This also runs after a
      // failed delete.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is wanted, and this runs even after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables was called from within an
      // outer transaction, that transaction is still open here and the VACUUM is skipped.
      // Otherwise VACUUM rebuilds the file to give back the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns an empty list, so upgrades from older versions depend on migrations added on the
  // builder or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Returns an empty set because no auto-migration specs are needed, matching the empty list
  // above.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room throws when a
  // listed converter class was not supplied on the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Nine entries, one per DAO interface. An empty list means that DAO needs no converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StockSearchDao.class, StockSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BrandSearchDao.class, BrandSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FundSearchDao.class, FundSearchDaoImpl.getRequiredConverters());
    // SpareDao's list comes from EventRecordRequirementsImpl rather than a class named after it,
    // and StubDao's comes from BrokerRequirementsImpl.
    _typeConvertersMap.put(SpareDao.class, EventRecordRequirementsImpl.emptyConverters());
    _typeConvertersMap.put(MessageInfoDao.class, MessageInfoDaoImpl.emptyConverters());
    _typeConvertersMap.put(BasicInfoDao.class, BasicInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StubDao.class, BrokerRequirementsImpl.emptyConverters());
    _typeConvertersMap.put(AppEventRecordDao.class, EventRecordDaoImpl.emptyConverters());
    _typeConvertersMap.put(BrokerDao.class, BrokerDaoImpl.emptyConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. Say threads A and B both read null: A takes the lock, builds the
  // implementation and stores it. B then enters, finds the field set and returns the same object,
  // so only one BrandSearchDaoImpl is ever built.
  @Override
  public BrandSearchDao getBrandSearchDao() {
    // This lock-free read serves every call after the first. It relies on stockDao being volatile,
    // so a non-null value refers to a fully constructed object.
    if (stockDao != null) {
      return stockDao;
    } else {
      // The lock is this database object, which all seven getters share. A first call to one
      // getter can therefore briefly wait on a first call to another.
      synchronized(this) {
        if(stockDao == null) {
          stockDao = new BrandSearchDaoImpl(this);
        }
        return stockDao;
      }
    }
  }

  // Same pattern as getBrandSearchDao: builds one BrokerDaoImpl over this database and keeps it in
  // fundDao.
  @Override
  public BrokerDao getBrokerDao() {
    if (fundDao != null) {
      return fundDao;
    } else {
      synchronized(this) {
        if(fundDao == null) {
          fundDao = new BrokerDaoImpl(this);
        }
        return fundDao;
      }
    }
  }

  // Same pattern: builds one EventRecordDaoImpl and keeps it in watchlistDao.
  @Override
  public AppEventRecordDao getAppEventRecordDao() {
    if (watchlistDao != null) {
      return watchlistDao;
    } else {
      synchronized(this) {
        if(watchlistDao == null) {
          watchlistDao = new EventRecordDaoImpl(this);
        }
        return watchlistDao;
      }
    }
  }

  // Same pattern: builds one FundSearchDaoImpl and keeps it in brokerDao.
  @Override
  public FundSearchDao getFundSearchDao() {
    if (brokerDao != null) {
      return brokerDao;
    } else {
      synchronized(this) {
        if(brokerDao == null) {
          brokerDao = new FundSearchDaoImpl(this);
        }
        return brokerDao;
      }
    }
  }

  // Same pattern: builds one MessageInfoDaoImpl and keeps it in searchDao.
  @Override
  public MessageInfoDao getMessageInfoDao() {
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new MessageInfoDaoImpl(this);
        }
        return searchDao;
      }
    }
  }

  // Same pattern: builds one StockSearchDaoImpl and keeps it in userDao.
  @Override
  public StockSearchDao getStockSearchDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new StockSearchDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  // Same pattern: builds one BasicInfoDaoImpl and keeps it in readRecordDao.
  @Override
  public BasicInfoDao getBasicInfoDao() {
    if (readRecordDao != null) {
      return readRecordDao;
    } else {
      synchronized(this) {
        if(readRecordDao == null) {
          readRecordDao = new BasicInfoDaoImpl(this);
        }
        return readRecordDao;
      }
    }
  }
}
