/*
 * Room entity for table AD_CLOSE_RECORD; an id left at 0 is replaced by a generated key on insert.
 */
package cn.belnorex.data.db.entity.ad

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AD_CLOSE_RECORD")
class AdCloseRecord(

    /**
     * 唯一主键
     */
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val posCode: String? = null,
    val adId: String? = null
)
