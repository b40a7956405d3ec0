/*
 * Room DAO over two tables, fund search results and fund search keys. Each table has
 * replace-on-conflict inserts, a clear-all delete, and newest-first reads by update_time, given
 * both as a list and as a Flow. Results, but not keys, can be filtered through buildInQuery text
 * run by rawQuery.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FundSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg searchEntity: FundSearchDbEntity)

    @Query("DELETE FROM fund_search_table")
    fun deleteAll()

    /**
     * The Flow emits a fresh list each time fund_search_table changes. observeAllKeys does the
     * same for the key table.
     */
    @Query("SELECT * FROM fund_search_table ORDER by update_time desc")
    fun observeAll(): Flow<List<FundSearchDbEntity>>

    @Query("SELECT * FROM fund_search_table ORDER by update_time desc")
    fun getAll(): List<FundSearchDbEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKeys(vararg searchKeyEntity: FundSearchKeyDbEntity)

    @Query("DELETE FROM fund_search_key_table")
    fun deleteAllKeys()

    @Query("SELECT * FROM fund_search_key_table ORDER by update_time desc")
    fun getAllKeys(): List<FundSearchKeyDbEntity>

    @Query("SELECT * FROM fund_search_key_table ORDER by update_time desc")
    fun observeAllKeys(): Flow<List<FundSearchKeyDbEntity>>

    companion object FundSearchQueries {
        // Matches rows on isin. inPlaceHolder goes in as given, so the caller binds one argument
        // per "?".
        fun buildInQuery(inPlaceHolder: String): String {
            return "SELECT * FROM fund_search_table WHERE isin in ($inPlaceHolder)"
        }
    }

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<FundSearchDbEntity>
}
