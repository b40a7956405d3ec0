package cn.belnorex.data.db.entity.fund

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * 基金搜索数据
 */
@Entity(tableName = "fund_search_table",primaryKeys = ["isin"])
class FundSearchDbEntity(

    /**
     * 基础信息
     */
    @Embedded
    val fundInfo: FundInfoDbEntity,

    /**
     * 更新时间
     */
    @ColumnInfo(name = "update_time")
    val updateTime : Long
) {
}
