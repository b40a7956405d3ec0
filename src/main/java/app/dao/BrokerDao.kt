/*
 * Suspend Room DAO that stores broker rows and looks one up by partial code.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.belnorex.data.db.entity.stock.BrokerDbEntity

@Dao
interface BrokerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entity: List<BrokerDbEntity>)

    /**
     * Matches any row whose broker_id_str contains brokerCode. It returns null when none match.
     */
    @Query("SELECT * FROM broker_table WHERE broker_id_str LIKE '%' || :brokerCode || '%' ")
    suspend fun findByCode(brokerCode: String): BrokerDbEntity?
}
