/*
 * Inserts fund search keyword entities in one DAO call, without looking up or merging existing
 * rows. The keywords are gathered first for logging, and any exception is logged and then returned
 * as a failed Result.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import cn.belnorex.logger.Logs

internal suspend fun updateOrInsertFundSearchKeyRecordResult(vararg keywordEntities: FundSearchKeyDbEntity): Result<Unit> {
    val keywords = ArrayList<String>(keywordEntities.size)
    val inserted = AppDatabase.buildDatabase().let { database ->
        runCatching {
            keywordEntities.forEach { keywords.add(it.keyword) }
            Logs.wtf("insert all fund search key record to database, keywords = $keywords")
            database.fundSearchDao().insertKeys(*keywordEntities)
        }.apply {
            onFailure { Logs.error("update or insert fund search key record: $keywords failed, error = $it ") }
        }
    }
    return inserted
}
