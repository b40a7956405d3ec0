/*
 * Room DAO that reads message info rows for one uin and bulk inserts rows, replacing any that
 * conflict.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.belnorex.data.db.entity.message.MessageInfoDbEntity

@Dao
interface MessageInfoDao {

    @Query("SELECT * FROM message_info_table where uin = :uin")
    fun getByUin(uin: String): List<MessageInfoDbEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<MessageInfoDbEntity>)
}
