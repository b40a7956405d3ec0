/*
 * Stores and reads event records in the app's Room database through AppEventRecordDao, converting
 * between DAO rows and EventRecord. Every method reaches the DAO through the dao getter and
 * rethrows android.database.SQLException as IOException, so callers see one failure type for
 * database errors. Other exceptions pass through unchanged. All records of one insert batch get
 * the same timestamp.
 */
package app.event.data

import android.database.SQLException
import analytics.EventRecord
import app.dao.AppEventRecordDao
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.report.AppEventRecordEntity
import java.io.IOException

class RoomEventRepository : EventRepository {
    /**
     * Returns null when the DAO finds no row; otherwise it copies id, timestamp and data into a
     * new EventRecord.
     */
    override fun first(): EventRecord? {
        try {
            return dao.getFirst()?.let {
                EventRecord(
                    it.id,
                    it.timestamp,
                    it.data
                )
            }
        } catch (e: SQLException) {
            throw IOException(e)
        }
    }

    /**
     * Same mapping as first, applied to the DAO's last row.
     */
    override fun last(): EventRecord? {
        try {
            return dao.getLast()?.let {
                EventRecord(
                    it.id,
                    it.timestamp,
                    it.data
                )
            }
        } catch (e: SQLException) {
            throw IOException(e)
        }
    }

    override fun size(): Long {
        try {
            return dao.getSize()
        } catch (e: SQLException) {
            throw IOException(e)
        }
    }

    /**
     * The arguments go to dao.getRange unchanged. An empty result gives an empty mutable list that
     * the caller may modify.
     */
    override fun queryEvents(count: Int, startIndex: Int, endId: Int): MutableList<EventRecord> {
        try {
            return dao.getRange(count, startIndex, endId)
                .map {
                    EventRecord(
                        it.id,
                        it.timestamp,
                        it.data
                    )
                }
                .toMutableList()
        } catch (e: SQLException) {
            throw IOException(e)
        }
    }

    override fun removeRange(startId: Int, endId: Int) {
        try {
            dao.delete(startId, endId)
        } catch (e: SQLException) {
            throw IOException(e)
        }
    }

    /**
     * A getter, not a stored field: the DAO is read from the shared database on every access.
     */
    private val dao: AppEventRecordDao
        get() = AppDatabase.instance.appEventRecordDao

    /**
     * Goes through insertAll with a one-element list, so it shares that method's timestamp and
     * error handling.
     */
    override fun insert(event: EventRecord) {
        insertAll(mutableListOf(event))
    }

    override fun insertAll(eventList: MutableList<EventRecord>) {
        // Read once, so every record in the batch gets the same timestamp. Only each event's
        // content is passed on, not its own id or timestamp.
        val nowTime = System.currentTimeMillis()
        val entities = eventList.map { AppEventRecordEntity(nowTime, it.content) }.toTypedArray()
        try {
            dao.insertAll(*entities)
        } catch (e: SQLException) {
            throw IOException(e)
        }
    }
}
