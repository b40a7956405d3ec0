/*
 * Room DAO for ad close records. Inserts replace conflicting rows, lookups go by position code,
 * and insertWithTrim caps the table size inside one transaction.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cn.belnorex.data.db.entity.ad.AdCloseRecord

@Dao
interface AdCloseRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(vararg adCloseRecord: AdCloseRecord)

    @Query("SELECT * FROM AD_CLOSE_RECORD WHERE posCode = :posCode")
    fun selectByPosCode(posCode:String): List<AdCloseRecord>

    /**
     * Trim old records
     */
    @Query("DELETE FROM AD_CLOSE_RECORD WHERE id NOT IN (SELECT id FROM AD_CLOSE_RECORD ORDER BY id DESC LIMIT 50)")
    fun deleteOldRecords()

    @Transaction
    fun insertWithTrim(vararg adCloseRecord: AdCloseRecord) {
        insertRecords(*adCloseRecord)
        // The trim runs after the insert, so the new rows compete for the 50 highest ids that are
        // kept.
        deleteOldRecords()
    }
}
