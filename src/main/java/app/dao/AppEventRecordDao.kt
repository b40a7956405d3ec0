/*
 * Room DAO for a queue of app event records ordered by id, where every call declares SQLException.
 * Callers can read the size, the oldest and newest rows, and id-bounded pages, and can delete id
 * ranges.
 */
package app.dao

import android.database.SQLException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.belnorex.data.db.entity.report.AppEventRecordEntity

@Dao
interface AppEventRecordDao {

    @Throws(SQLException::class)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg eventRecords: AppEventRecordEntity)

    @Throws(SQLException::class)
    @Query("SELECT count(id) FROM event_record_table")
    fun getSize() : Long

    /**
     * Returns the row with the lowest id, or null on an empty table. getLast works the same way
     * for the highest id.
     */
    @Throws(SQLException::class)
    @Query("SELECT * FROM event_record_table ORDER by id LIMIT 1")
    fun getFirst():AppEventRecordEntity?

    @Throws(SQLException::class)
    @Query("SELECT * FROM event_record_table ORDER by id desc LIMIT 1")
    fun getLast():AppEventRecordEntity?

    @Throws(SQLException::class)
    @Query("DELETE FROM event_record_table WHERE id BETWEEN :startId AND :endId")
    fun delete(startId:Int, endId:Int)

    /**
     * Paged by offset among rows with id <= endId. For example, count 10, startIndex 20 and endId
     * 100 give the 21st to 30th such rows in id order.
     */
    @Throws(SQLException::class)
    @Query("SELECT * FROM event_record_table WHERE id <= :endId ORDER by id  LIMIT :count OFFSET :startIndex")
    fun getRange(count: Int, startIndex: Int, endId: Int): List<AppEventRecordEntity>
}
