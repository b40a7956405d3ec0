/*
 * Room entity keyed by linkId plus uin, so each user has at most one read row per link, whatever
 * its lang.
 */
package cn.belnorex.data.db.entity.fund

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 基金动态的已读表
 */
@Entity(tableName = "fund_info_dynamic_read_record",
    primaryKeys = ["linkId", "uin"])
class DynamicReadRecordEntity(

    /**
     * 链接id
     */
    @ColumnInfo(name = "linkId")
    val linkId : String,

    /**
     * 用户id
     */
    @ColumnInfo(name = "uin")
    val uin : String,

    /**
     * 语言环境
     */
    @ColumnInfo(name = "lang")
    val lang : String
){
}
