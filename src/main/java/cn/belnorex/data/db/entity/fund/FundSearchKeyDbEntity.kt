package cn.belnorex.data.db.entity.fund

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 基金搜索关键字的历史
 */
@Entity(tableName = "fund_search_key_table",primaryKeys = ["keyword"])
class FundSearchKeyDbEntity(

    /**
     * 关键字
     */
    @ColumnInfo(name = "keyword")
    val keyword: String,

    /**
     * 更新时间
     */
    @ColumnInfo(name = "update_time")
    val updateTime : Long
) {
}
