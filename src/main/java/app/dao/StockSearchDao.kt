/*
 * Room DAO for stock search entries. Writes replace rows or clear the table, and reads come newest
 * first by update_time, either as a list or as a Flow. Subsets are read by passing buildInQuery
 * text to rawQuery.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StockSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg stockSearchEntity: StockSearchDbEntity)

    @Query("DELETE FROM stock_search_table")
    fun deleteAll()

    /**
     * Room re-emits this Flow whenever stock_search_table changes.
     */
    @Query("SELECT * FROM stock_search_table ORDER by update_time desc")
    fun observeAll(): Flow<List<StockSearchDbEntity>>

    @Query("SELECT * FROM stock_search_table ORDER by update_time desc")
    fun getAll(): List<StockSearchDbEntity>

    companion object StockSearchQueries {
        // Matches rows on stock_mark. The placeholder text needs one bound argument per "?".
        fun buildInQuery(inPlaceHolder: String): String {
            return "SELECT * FROM stock_search_table WHERE stock_mark in ($inPlaceHolder)"
        }
    }

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<StockSearchDbEntity>
}
