/*
 * Stores brand search records keyed by stock mark, merging each with any record already saved
 * under the same mark. Within one transaction it looks up the existing rows for all given marks
 * through a raw query, merges matches through EntityMerger and inserts the resulting list. Any
 * exception is caught into the returned Result and logged with the marks.
 */
package cn.belnorex.data.db.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import cn.belnorex.logger.Logs
import app.dao.BrandSearchDao
import db.merge.EntityMerger

internal suspend fun updateOrInsertBrandSearchRecordResult(vararg brandSearchEntities: BrandSearchDbEntity): Result<Unit> {
    // Declared outside runCatching so the failure log can still print whichever marks were
    // collected before the error.
    val stockMarks = ArrayList<String>(brandSearchEntities.size)
    val insertedOrUpdated = AppDatabase.buildDatabase().let { database ->
        runCatching {
            brandSearchEntities.forEach { stockMarks.add(it.stockMark) }
            // Lookup and insert share one transaction, so a failure in either rolls both back and
            // the exception reaches runCatching.
            database.runInTransaction(Runnable {
                // Builds one placeholder per entity, so three entities give "?,?,?", bound in
                // order to the collected stock marks.
                val sql = BrandSearchDao.queries.buildQuery(stockMarks.joinToString(",") { "?" })
                val oldRecords = database.brandSearchDao().rawQuery(SimpleSQLiteQuery(sql, stockMarks.toTypedArray()))
                when {
                    oldRecords.isEmpty() -> {
                        Logs.wtf("insert all brand search record to database, stockMarks = $stockMarks")
                        database.brandSearchDao().insertAll(*brandSearchEntities)
                    }
                    else -> {
                        // Records already stored under the same stock mark are merged with the new ones
                        val entityMap = oldRecords.groupBy { it.stockMark }
                        // Entities without a stored match pass through unchanged, while matched
                        // ones are merged with the first old record of their mark.
                        val fixedRecords = brandSearchEntities.map { searchRecord ->
                            var fixedRecord = searchRecord
                            if (entityMap.containsKey(fixedRecord.stockMark)) {
                                val oldRecordEntity = entityMap[fixedRecord.stockMark]?.firstOrNull()
                                // groupBy never creates empty lists, so after containsKey the
                                // first element is present.
                                fixedRecord = EntityMerger.mergeBrandSearch(oldRecordEntity!!, fixedRecord)
                            }
                            fixedRecord
                        }
                        Logs.wtf("insert fixed brand search record to database, stockMarks = $stockMarks")
                        database.brandSearchDao().insertAll(*fixedRecords.toTypedArray())
                    }
                }
            })
        }.apply {
            onFailure { Logs.error("update or insert brand search record: $stockMarks failed, error = $it ") }
        }
    }
    return insertedOrUpdated
}
