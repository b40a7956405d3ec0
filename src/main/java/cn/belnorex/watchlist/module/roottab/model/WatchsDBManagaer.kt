/*
 * Room database holding watchlist groups, stocks and reminder rows as one lazily built singleton,
 * with routines that wipe the tables and reseed the default groups. Reading instance builds the
 * database once under double-checked locking, and getDatabase and getInstance both return that
 * object. On logout, clearAllData runs, then a preference flag is reset, then seedDefaults runs,
 * each in its own transaction. On login, the stocks of group "1" are handed on for merging.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.prefs.PreferenceFacade
import cn.belnorex.base.component.BaseApp
import cn.belnorex.watchlist.helper.RootTabHelper
import events.Login

@Database(entities = [WatchsGroup::class, Watchs::class, StockReminder::class], version = 1, exportSchema = false)
abstract class WatchsDBManagaer : RoomDatabase() {
    companion object {
        /**
         * Volatile together with the class lock makes the double check see a fully built instance
         * from any thread. The builder drops all data whenever the schema version changes, and it
         * permits queries on the main thread.
         */
        @Volatile
        internal var instance: WatchsDBManagaer? = null
            get() {
                // The outer check skips locking once the database exists. The inner check stops
                // two threads that both passed the outer check from building two databases.
                if (field == null) synchronized(WatchsDBManagaer::class.java) {
                    if (field == null) {
                        field = Room.databaseBuilder(
                            BaseApp.getContext(),
                            WatchsDBManagaer::class.java,
                            "watchs.db"
                        )
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    }
                }
                return field
            }

        /**
         * Stocks and groups are wiped and the default groups are re-inserted, named and sorted as
         * the root tabs, before the sync table is cleared. clearAllData runs all of this in one
         * transaction.
         */
        private fun clearTables(database: WatchsDBManagaer) {
            // Stocks and groups must be gone before seeding, because seedDefaultGroups only
            // inserts into an empty group table.
            database.getStockDao()?.deleteAll()
            database.getGroupDao()?.deleteAll()
            seedDefaultGroups(database)
            database.getSyncDao()?.deleteAll()
        }

        private fun seedDefaultGroups(database: WatchsDBManagaer) {
            val existingGroups = database.getGroupDao()?.getAll()
            // Any existing group stops the seeding, so repeated calls add no duplicates. After
            // clearAllData has seeded, the following seedDefaults call finds groups and does
            // nothing.
            if (!existingGroups.isNullOrEmpty()) {
                return
            }

            val defaultTabs = RootTabHelper.createRootTabs(BaseApp.getContext())
            val groups = defaultTabs.mapIndexed { index, tabInfo ->
                // 清空默认分组下的旧数据
                database.getStockDao()?.deleteByGroup(tabInfo.id)
                WatchsGroup(tabInfo.display.toString(), tabInfo.id).apply {
                    name = tabInfo.tabName
                    // sortNum counts down from the number of tabs. With 4 tabs, the first gets 4
                    // and the last gets 1.
                    sortNum = (defaultTabs.size - index).toLong()
                }
            }

            database.getGroupDao()?.insertAll(groups)
        }

        fun getDatabase(): WatchsDBManagaer? {
            return instance
        }

        fun getInstance(): WatchsDBManagaer? = instance
    }

    abstract fun getStockDao(): WatchsDao?

    abstract fun getGroupDao(): WatchsGroupDao?

    abstract fun getSyncDao(): StockReminderDao?

    fun clearAllData() {
        // runInTransaction rolls back the partial wipe if any step throws.
        runInTransaction {
            clearTables(this)
        }
    }

    fun seedDefaults() {
        runInTransaction {
            seedDefaultGroups(this)
        }
    }

    fun onLoginStateChanged(loginNotify: Login) {
        if (loginNotify.login) {
            // On login, local tables stay as they are, and only the stocks stored under group "1"
            // are passed for merging.
            WatchsOptionalManager.mergeLocalStocks(getStockDao()?.findByGroup("1"))
        } else {
            clearAllData()
            PreferenceFacade.putBoolean("key_insert_default_optional_data", value = false)
            seedDefaults()
        }
    }

    /**
     * 补充默认自选组.
     */
    fun insertDefaultOptionalData() {
        val groupIds = arrayListOf(
            "1",
            "3",
            "4",
            "5",
            "6",
            "8",
        )
        // Each listed id goes in the second constructor argument, the position where
        // seedDefaultGroups passes the tab id. The first argument is "1" for every group.
        val watchsGroups = groupIds.map { WatchsGroup("1", it) }
        getGroupDao()?.insertAll(watchsGroups)
    }
}
