/*
 * Checks the Room DAOs of WatchsDBManagaer on an in-memory database: group order, visibility and
 * deletes, stock rows per group, duplicate reminders, and the rows seeded after a clear.
 */
package cn.belnorex.watchlist

import android.app.Application
import androidx.room.Room
import cn.belnorex.base.component.BaseApp
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.module.roottab.model.StockReminder
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WatchsDatabaseTest.App::class)
class WatchsDatabaseTest {
    /** A BaseApp (Watchs rows read its context) without the SDK start-up. */
    class App : BaseApp() {
        override fun initSdk(application: Application) {}
    }

    private fun stock(assetId: String, isTop: String, sortNum: Int, groupId: String) =
        Watchs(assetId, isTop, "HK", sortNum, "1", assetId, assetId, assetId, null).apply { this.groupId = groupId }

    @Test
    fun groupsStocksAndRemindersRoundTrip() {
        // Each test gets its own empty in-memory database; Room rejects main-thread queries unless
        // they are allowed, and the DAOs are called here directly.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WatchsDBManagaer::class.java)
            .allowMainThreadQueries().build()
        val groups = db.getGroupDao()!!
        groups.insertAll(listOf(WatchsGroup("1", "1").apply { sortNum = 2 }, WatchsGroup("0", "3").apply { sortNum = 1 }))
        groups.insert(WatchsGroup("1", "5").apply { name = "custom"; sortNum = 3 })
        // getAll gives 5, 1, 3, the order of sortNum 3, 2, 1, highest first.
        assertEquals(listOf("5", "1", "3"), groups.getAll().map { it.id })
        // Group 3, built with "0" as its first argument, is left out of the visible list.
        assertEquals(listOf("5", "1"), groups.getVisibleSorted().map { it.id })
        assertEquals(listOf("3"), groups.findNotIn(listOf("1", "5")).map { it.id })
        // deleteNotIn keeps only the listed ids, dropping 3 and 5.
        groups.deleteNotIn(listOf("1"))
        assertEquals("1", groups.getAll().single().id)
        assertNull(groups.findById("5"))

        val stocks = db.getStockDao()!!
        stocks.insertAll(listOf(stock("A.HK", "0", 1, "1"), stock("B.HK", "1", 2, "1"), stock("A.HK", "0", 1, "3")))
        // B.HK is both pinned and of higher sortNum, so these rows do not show which of the two
        // sorts it first.
        assertEquals(listOf("B.HK", "A.HK"), stocks.findByGroup("1")!!.map { it.assetId })
        // The same asset in groups 1 and 3 is kept as two rows.
        assertEquals(1, stocks.countByGroupAndAsset("3", "A.HK"))
        stocks.deleteByGroupAndAssets("1", listOf("A.HK"))
        assertEquals(1, stocks.countByGroup("1"))
        // Deleting A.HK from group 1 leaves group 3's row in place.
        assertEquals("3", stocks.findByGroupAndAsset("3", "A.HK")!!.groupId)

        val reminders = db.getSyncDao()!!
        reminders.insertAll(listOf(StockReminder("A.HK"), StockReminder("A.HK")))
        // Two reminders for one asset leave a single row.
        assertEquals(listOf("A.HK"), reminders.getAll().map { it.assetId })
        db.close()
    }

    /** A logout clears the tables and then seeds the defaults: the root tabs' groups, named, the first sorted first. */
    @Test
    fun clearedTablesGetTheNamedRootGroups() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, WatchsDBManagaer::class.java).allowMainThreadQueries().build()
        db.clearAllData()
        db.seedDefaults()
        // The seeded groups come back from getAll in root tab order, each named by its tab.
        assertEquals(RootTabHelper.createRootTabs(app).map { it.id to it.tabName }, db.getGroupDao()!!.getAll().map { it.id to it.name })
        db.close()
    }
}
