/*
 * Records closed ads in the app database and checks whether a given ad was closed at a position.
 * Inserts are launched fire-and-forget on IO, while the check suspends on IO until the query
 * returns.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.data.db.NewAppDataBase
import cn.belnorex.data.db.entity.ad.AdCloseRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description 广告关闭记录管理 <p>
 */
object AdCloseRecordManager {

    fun insertAdCloseRecord(record: AdCloseRecord){
        CoroutineScope(Dispatchers.IO).launch {
            // If there is no database instance or DAO, nothing is inserted.
            NewAppDataBase.getInstance()?.adCloseRecordDao?.insertWithTrim(record)
        }
    }

    suspend fun isAdClosed(posCode:String,adId:String):Boolean{
        return withContext(Dispatchers.IO) {
            val records = NewAppDataBase.getInstance()?.adCloseRecordDao?.selectByPosCode(posCode)
            // Returns false when there is no database or DAO, or when no record for posCode has
            // this adId.
            records?.any {
                it.adId == adId
            } ?: false
        }
    }
}
