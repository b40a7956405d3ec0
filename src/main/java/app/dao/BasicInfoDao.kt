/*
 * Room DAO for cached stock and fund basic info. Fixed queries insert with replace or read whole
 * tables. Filtered reads build SQL text with the companion and pass it, with its bind arguments,
 * to rawFunds or rawStocks.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.entity.watchlist.FundBasicDbEntity

@Dao
interface BasicInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStocks(vararg stockBasicDbEntity: StockBasicDbEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFunds(vararg fundBasicDbEntity: FundBasicDbEntity)

    @Query("SELECT * FROM stock_basic_table")
    fun getAllStocks(): List<StockBasicDbEntity>

    @Query("SELECT * FROM fund_basic_table")
    fun getAllFunds(): List<FundBasicDbEntity>

    /**
     * Each builder puts inPlaceHolder into IN (...) as given. With "?,?,?" the SupportSQLiteQuery
     * must bind three arguments.
     */
    companion object BasicQueries {
        fun fundInQuery(inPlaceHolder: String): String {
            return "SELECT * FROM fund_basic_table WHERE productId in ($inPlaceHolder)"
        }

        fun stockInQuery(inPlaceHolder: String): String {
            // Stocks are matched on stock_mark, while funds are matched on productId.
            return "SELECT * FROM stock_basic_table WHERE stock_mark in ($inPlaceHolder)"
        }
    }

    @RawQuery
    fun rawFunds(query: SupportSQLiteQuery): List<FundBasicDbEntity>

    @RawQuery
    fun rawStocks(query: SupportSQLiteQuery): List<StockBasicDbEntity>
}
