package cn.belnorex.data.db.entity.stock

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Description: 品牌搜索产品号相关信息
 */
@Entity(tableName = "brand_search_table", primaryKeys = ["market_code", "stock_code"])
class BrandSearchDbEntity(
    @ColumnInfo(name = "market_code")
    val marketCode: String,
    @ColumnInfo(name = "stock_code")
    val stockCode: String,
    @ColumnInfo(name = "company_name")
    val companyName: String,
    @ColumnInfo(name = "brand_name")
    val brandName: String? = null,
    @ColumnInfo(name = "update_time")
    val updateTime: Long,
    @ColumnInfo(name = "stock_mark")
    val stockMark: String = "$marketCode$stockCode"
)
