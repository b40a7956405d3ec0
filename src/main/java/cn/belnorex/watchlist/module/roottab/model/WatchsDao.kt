/*
 * Room queries over the WATCHS table, filtered by the groupId column and by assetId. Inserts
 * replace a row only when it clashes with an existing primary key.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WatchsDao {
    /**
     * isTop is a string column, so it sorts by text in descending order, and ties are broken by
     * sortNum ascending.
     */
    @Query("SELECT * FROM WATCHS WHERE groupId = :groupId ORDER BY isTop DESC, sortNum")
    fun findByGroup(groupId: String): List<Watchs>?

    @Query("SELECT COUNT(*) FROM WATCHS WHERE assetId = :assetId and groupId = :groupId")
    fun countByGroupAndAsset(groupId: String, assetId: String): Int

    /**
     * Counts the asset's rows in every group whose groupId is not 2.
     */
    @Query("SELECT COUNT(*) FROM WATCHS WHERE assetId = :assetId and groupId != 2")
    fun countOutsideDefaultGroup(assetId: String): Int

    @Query("SELECT COUNT(*) FROM WATCHS WHERE groupId = :groupId")
    fun countByGroup(groupId: String): Int

    @Query("SELECT * FROM WATCHS WHERE assetId = :assetId and groupId = :groupId")
    fun findByGroupAndAsset(groupId: String, assetId: String): Watchs?

    @Query("DELETE FROM WATCHS WHERE assetId in (:stocks) ")
    fun deleteByAssets(stocks: List<String>)

    @Query("DELETE FROM WATCHS WHERE groupId = :groupId and assetId in (:stocks) ")
    fun deleteByGroupAndAssets(groupId: String, stocks: List<String>)

    @Query("DELETE FROM WATCHS WHERE groupId = :groupId")
    fun deleteByGroup(groupId: String)

    @Query("delete from WATCHS")
    fun deleteAll()

    /**
     * REPLACE acts only on a clash with an existing ID. A row whose rowId is 0 is given a new ID
     * instead of replacing anything.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(groups: List<Watchs>)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(watch: Watchs)


}
