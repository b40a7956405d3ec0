/*
 * Room entity caching search results: embedded basic stock fields plus status, connect flag and
 * update time.
 */
package cn.belnorex.data.db.entity.stock

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * market_code and stock_code come from the embedded StockBasicDbEntity columns.
 */
@Entity(tableName = "stock_search_table", primaryKeys = ["market_code", "stock_code"])
class StockSearchDbEntity(
    @Embedded
    val stockBasicDbEntity: StockBasicDbEntity,
    @ColumnInfo(name = "stock_status")
    val stockStatus: String? = null,
    @ColumnInfo(name = "stock_hsgConnectFlag")
    val hsgConnectFlag: Int? = null,
    @ColumnInfo(name = "update_time")
    val updateTime: Long
)
