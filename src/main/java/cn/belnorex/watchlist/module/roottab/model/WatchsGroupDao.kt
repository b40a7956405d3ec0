/*
 * Room access to WATCHS_GROUP: lists sorted by sortNum descending, visibility filtered on display
 * as the text '1', filtering and deletion by id set, and inserts that replace a row with the same
 * id.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WatchsGroupDao {

    @Query("SELECT * FROM WATCHS_GROUP ORDER BY sortNum DESC")
    fun getAll(): List<WatchsGroup>

    /**
     * 获取有展示样式的
     */
    @Query ("SELECT * FROM WATCHS_GROUP WHERE display ='1'ORDER BY sortNum DESC")
    fun getVisibleSorted(): List<WatchsGroup>

    @Query ("SELECT * FROM WATCHS_GROUP WHERE display ='1' ORDER BY sortNum DESC")
    /**
     * Same query as getVisibleSorted but returned as LiveData, which Room re-queries and emits
     * again whenever WATCHS_GROUP changes.
     */
    fun observeVisible(): LiveData<List<WatchsGroup>>

    @Query ("SELECT * FROM WATCHS_GROUP WHERE id not in (:groupIds)")
    fun findNotIn(groupIds: List<String>): List<WatchsGroup>

    @Query("delete from WATCHS_GROUP")
    fun deleteAll()

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<WatchsGroup>)

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    fun insert( users: WatchsGroup)

    @Query ("DELETE FROM WATCHS_GROUP WHERE id not in (:groupIds)")
    /**
     * Removes every group whose id is absent from groupIds; with an empty list the NOT IN holds
     * for every row, so all rows go.
     */
    fun deleteNotIn(groupIds: List<String>)

    @Query ("SELECT * FROM WATCHS_GROUP WHERE id = :groupId")
    fun findById(groupId: String): WatchsGroup?
}
