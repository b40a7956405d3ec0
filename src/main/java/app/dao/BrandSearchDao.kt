/*
 * Room DAO for brand search entries. Writes replace rows or clear the table, and reads come newest
 * first by update_time. The reads are either a one-off list or a Flow. Subsets are read by passing
 * buildInQuery text to rawQuery.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BrandSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg brandSearchEntity: BrandSearchDbEntity)

    @Query("DELETE FROM brand_search_table")
    fun deleteAll()

    /**
     * Room re-emits this Flow whenever brand_search_table changes.
     */
    @Query("SELECT * FROM brand_search_table ORDER by update_time desc")
    fun observeAll(): Flow<List<BrandSearchDbEntity>>

    @Query("SELECT * FROM brand_search_table ORDER by update_time desc")
    fun getAll(): List<BrandSearchDbEntity>

    companion object BrandSearchQueries {
        // The placeholder text goes in as given, so each "?" needs a bound argument.
        fun buildInQuery(inPlaceHolder: String): String {
            return "SELECT * FROM brand_search_table WHERE stock_mark in ($inPlaceHolder)"
        }
    }

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<BrandSearchDbEntity>
}
