/*
 * Provides the app's main Room database at schema version 3, stored in an SQLCipher-encrypted file
 * named super_y_db. The companion builds it lazily on first access to instance or sharedInstance.
 * The build loads the native library, wraps the key bytes in an open-helper factory and registers
 * the three broker_table migrations. Callers then reach each table through the abstract DAO
 * properties, whose bodies Room generates.
 */
package cn.belnorex.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.dao.AppEventRecordDao
import app.dao.BasicInfoDao
import app.dao.BrandSearchDao
import app.dao.BrokerDao
import app.dao.FundSearchDao
import app.dao.MessageInfoDao
import app.dao.StockSearchDao

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.db.entity.fund.DynamicReadRecordEntity
import cn.belnorex.data.db.entity.fund.FundInfoDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import cn.belnorex.data.db.entity.login.LoginInfoDbEntity
import cn.belnorex.data.db.entity.message.MessageInfoDbEntity
import cn.belnorex.data.db.entity.report.AppEventRecordEntity
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import cn.belnorex.data.db.entity.stock.BrokerDbEntity
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.db.entity.watchlist.FundBasicDbEntity

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import okio.internal.commonAsUtf8ToByteArray

/**
 * 应用数据库
 */
@Database(entities = [LoginInfoDbEntity::class, StockBasicDbEntity::class, StockSearchDbEntity::class, BrandSearchDbEntity::class, FundSearchKeyDbEntity::class, FundInfoDbEntity::class,
    FundSearchDbEntity::class,
    MessageInfoDbEntity::class,
    DynamicReadRecordEntity::class,
    FundBasicDbEntity::class,
    AppEventRecordEntity::class,
    BrokerDbEntity::class],
    exportSchema = true,
    version = 3)
/**
 * exportSchema is true, so Room writes the version 3 schema at build time. Raising version needs a
 * matching migration added in buildDatabase, or opening an older file fails.
 */
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance share one
         * buildDatabase call and later reads get the cached object.
         */
        private val databaseLazy = lazy {
            buildDatabase()
        }

        private fun buildDatabase(): AppDatabase {
            // The native library must be loaded before the SQLCipher factory opens the file, so
            // this runs first inside the build.
            System.loadLibrary("sqlcipher")
            // The key string is encoded as UTF-8 bytes for SQLCipher; an existing super_y_db opens
            // only with the same bytes it was created with.
            val factory = SupportOpenHelperFactory("YOUR_DATABASE_KEY".commonAsUtf8ToByteArray())
            // Room chooses the migration that jumps furthest, so a version 1 file goes straight
            // through migration1To3 instead of 1 to 2 to 3.
            return Room.databaseBuilder(BaseApp.getContext(), AppDatabase::class.java, "super_y_db")
                            .addMigrations(migration1To2, migration2To3, migration1To3)
                            .openHelperFactory(factory).build()
        }

        val instance by databaseLazy

        /**
         * Just a getter over the same lazy value, so both names yield one object.
         */
        val sharedInstance: AppDatabase
            get() = instance
    }

    /**
     * 获取 [BrandSearchDao]。
     */
    abstract val brandSearchDao: BrandSearchDao

    /**
     * 获取 [BrokerDao]。
     */
    abstract val brokerDao:  BrokerDao

    /**
     * 获取 [AppEventRecordDao]。
     */
    abstract val appEventRecordDao: AppEventRecordDao

    /**
     * 获取 [FundSearchDao]。
     */
    abstract val fundSearchDao: FundSearchDao

    /**
     * 获取 [MessageInfoDao]。
     */
    abstract val messageInfoDao: MessageInfoDao

    /**
     * 获取 [StockSearchDao]。
     */
    abstract val stockSearchDao: StockSearchDao

    /**
     * 获取 [BasicInfoDao]。
     */
    abstract val basicInfoDao: BasicInfoDao
}
