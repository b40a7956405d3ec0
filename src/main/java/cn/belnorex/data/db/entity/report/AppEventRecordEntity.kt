/*
 * Room entity that persists each app event as a timestamp and a data string.
 */
package cn.belnorex.data.db.entity.report

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Description: App事件持久化存储
 */
@Entity(tableName = "event_record_table")
class AppEventRecordEntity(
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "data")
    val data: String)
{
    /**
     * Zero tells Room to assign a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
