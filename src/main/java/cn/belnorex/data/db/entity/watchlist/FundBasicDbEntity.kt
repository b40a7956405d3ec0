/*
 * Defines the Room table fund_basic_table, with one row per fund keyed by productId, holding its
 * ISIN, three optional names, currency and market.
 */
package cn.belnorex.data.db.entity.watchlist

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * productId alone is the key, so a second row with the same productId cannot coexist. The
 * chineseName property is stored in the simplified_name column.
 */
@Entity(tableName = "fund_basic_table", primaryKeys = ["productId"])
class FundBasicDbEntity(
    @ColumnInfo(name = "isin")
    val isin: String,
    @ColumnInfo(name = "productId")
    val productId: String,
    @ColumnInfo(name = "simplified_name")
    val chineseName: String? = null,
    @ColumnInfo(name = "traditional_name")
    val traditionalName: String? = null,
    @ColumnInfo(name = "english_name")
    val englishName: String? = null,
    @ColumnInfo(name = "currency")
    val currency: String,
    @ColumnInfo(name = "market")
    val market: String,
) {

}
