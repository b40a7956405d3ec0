package cn.belnorex.data.db.entity.stock

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * Description: 产品搜索基本信息
 */
@Entity(tableName = "stock_basic_table", primaryKeys = ["market_code", "stock_code"])
class StockBasicDbEntity(
    @ColumnInfo(name = "market_code")
    val marketCode: String,
    @ColumnInfo(name = "stock_code")
    val stockCode: String,
    @ColumnInfo(name = "stock_type")
    val stockType: String,
    @ColumnInfo(name = "simplified_name")
    val chineseName: String? = null,
    @ColumnInfo(name = "traditional_name")
    val traditionalName: String? = null,
    @ColumnInfo(name = "english_name")
    val englishName: String? = null,
    @ColumnInfo(name = "stock_mark")
    val stockMark: String = "$marketCode$stockCode"
) {
    // 不存入数据库
    @Ignore
    var isZht: Boolean = true
}
