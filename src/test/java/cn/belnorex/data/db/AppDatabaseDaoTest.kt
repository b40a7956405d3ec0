/*
 * Exercises the DAOs of AppDatabase and NewAppDataBase on in-memory Room databases that allow
 * main-thread queries. Each test writes rows, reads them straight back and closes the database.
 * The last test uses the shared AppDatabase.instance and sharedInstance from a worker thread and
 * expects a row written through one to be counted through the other.
 */
package cn.belnorex.data.db

import android.app.Application
import androidx.room.Room
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.db.entity.ad.AdCloseRecord
import cn.belnorex.data.db.entity.message.MessageInfoDbEntity
import cn.belnorex.data.db.entity.report.AppEventRecordEntity
import cn.belnorex.data.db.entity.stock.BrokerDbEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = AppDatabaseDaoTest.App::class)
class AppDatabaseDaoTest {
    /** A BaseApp (AppDatabase opens with its context) without the SDK start-up. */
    class App : BaseApp() {
        override fun initSdk(application: Application) {}
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun appDatabaseDaosReadBackWhatTheyWrite() {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking {
            db.brokerDao.insertAll(listOf(BrokerDbEntity(brokerCode = "B1", brokerIdStr = "1234", enName = "One")))
            assertEquals("One", db.brokerDao.findByCode("23")?.enName)
        }
        db.messageInfoDao.insertAll(listOf(MessageInfoDbEntity("u", "m", "t", "c", 1L, "url", 2, true)))
        assertEquals(true, db.messageInfoDao.getByUin("u").single().isRead)
        // Inserts five events with ids 0 to 4 and data e0 to e4; the spread operator passes the
        // array as varargs.
        db.appEventRecordDao.insertAll(*Array(5) { AppEventRecordEntity(it.toLong(), "e$it") })
        assertEquals(5L, db.appEventRecordDao.getSize())
        // Of the five events, only e1 and e2 come back for these arguments, in id order.
        assertEquals(listOf("e1", "e2"), db.appEventRecordDao.getRange(2, 1, 4).map { it.data })
        db.appEventRecordDao.delete(1, 4)
        assertEquals("e4", db.appEventRecordDao.getFirst()?.data)
        db.close()
    }

    @Test
    fun adCloseRecordsAreTrimmedToTheNewestFifty() {
        val db = Room.inMemoryDatabaseBuilder(context, NewAppDataBase::class.java).allowMainThreadQueries().build()
        // Inserts sixty records for one position code. Keeping the newest fifty drops ten, a0 to
        // a9, so the lowest remaining id belongs to a10.
        db.adCloseRecordDao.insertWithTrim(*Array(60) { AdCloseRecord(posCode = "p", adId = "a$it") })
        val rows = db.adCloseRecordDao.selectByPosCode("p")
        assertEquals(50, rows.size)
        assertEquals("a10", rows.minByOrNull { it.id }?.adId)
        db.close()
    }

    @Test
    fun sharedInstanceOpensOnTheHostOffTheMainThread() {
        // Runs on a worker thread so that the shared instances open off the main thread; get()
        // blocks the test until the count comes back.
        val size = Executors.newSingleThreadExecutor().submit<Long> {
            AppDatabase.instance.appEventRecordDao.insertAll(AppEventRecordEntity(1L, "e"))
            AppDatabase.sharedInstance.appEventRecordDao.getSize()
        }.get()
        assertEquals(1L, size)
    }
}
