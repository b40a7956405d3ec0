/*
 * Reads, clears and bulk-writes STOCK_REMINDER rows; insertAll replaces any row with the same
 * assetId instead of failing on a duplicate.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StockReminderDao {
    @Query("SELECT * FROM STOCK_REMINDER")
    fun getAll(): List<StockReminder>

    @Query("delete from STOCK_REMINDER")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stockReminder : List<StockReminder>)
}
