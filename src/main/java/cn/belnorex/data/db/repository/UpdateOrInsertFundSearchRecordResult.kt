/*
 * Stores fund search records keyed by the ISIN in their fund info, merging each with a stored
 * record of the same ISIN. One transaction wraps the raw lookup of existing rows, the merge
 * through EntityMerger and the insert. Errors end up in the returned Result and are logged with
 * the ISINs.
 */
package cn.belnorex.data.db.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.logger.Logs
import app.dao.FundSearchDao
import db.merge.EntityMerger

internal suspend fun updateOrInsertFundSearchRecordResult(vararg fundSearchEntities: FundSearchDbEntity): Result<Unit> {
    // Declared outside runCatching so the failure log shows the ISINs gathered before the error.
    val isins = ArrayList<String>(fundSearchEntities.size)
    val insertedOrUpdated = AppDatabase.buildDatabase().let { database ->
        runCatching {
            fundSearchEntities.forEach { isins.add(it.fundInfo.isin) }
            database.runInTransaction(Runnable {
                // Builds one "?" per entity, so two funds give "?,?", bound by position to the
                // ISINs.
                val sql = FundSearchDao.queries.buildQuery(isins.joinToString(",") { "?" })
                val oldRecords = database.fundSearchDao().rawQuery(SimpleSQLiteQuery(sql, isins.toTypedArray()))
                when {
                    // When no stored row matches any ISIN, the new entities are inserted exactly
                    // as given.
                    oldRecords.isEmpty() -> {
                        Logs.wtf("insert all fund search record to database, isins = $isins")
                        database.fundSearchDao().insertAll(*fundSearchEntities)
                    }
                    else -> {
                        // Records already stored under the same ISIN are merged with the new ones
                        val entityMap = oldRecords.groupBy { it.fundInfo.isin }
                        // Entities without a stored match pass through unchanged, while matched
                        // ones are merged with the first old record of their ISIN.
                        val fixedRecords = fundSearchEntities.map { searchRecord ->
                            var fixedRecord = searchRecord
                            if (entityMap.containsKey(fixedRecord.fundInfo.isin)) {
                                val oldRecordEntity = entityMap[fixedRecord.fundInfo.isin]?.firstOrNull()
                                fixedRecord = EntityMerger.mergeFundSearch(oldRecordEntity!!, fixedRecord)
                            }
                            fixedRecord
                        }
                        Logs.wtf("insert fixed fund search record to database, isins = $isins")
                        database.fundSearchDao().insertAll(*fixedRecords.toTypedArray())
                    }
                }
            })
        }.apply {
            onFailure { Logs.error("update or insert fund search record: $isins failed, error = $it ") }
        }
    }
    return insertedOrUpdated
}
