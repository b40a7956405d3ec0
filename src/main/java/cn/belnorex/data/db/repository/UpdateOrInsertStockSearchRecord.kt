/*
 * Upserts stock search records keyed by stock mark on the IO dispatcher. The entry function
 * gathers the marks and runs one transaction that looks up existing rows for them. With no
 * matches, the input is inserted as is; otherwise each entity with a stored row is merged with it
 * first, then all are inserted. Failures are logged with the marks and returned as a failed
 * Result.
 */
package cn.belnorex.data.db.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.logger.Logs
import app.dao.StockSearchDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import db.merge.EntityMerger

internal suspend fun updateOrInsertStockSearchRecord(
    stockSearchEntities: Array<StockSearchDbEntity>
): Result<Unit> = withContext(Dispatchers.IO) {
    // Declared outside runCatching so the failure log can still print the marks.
    val stockMarks = ArrayList<String>(stockSearchEntities.size)
    val db = AppDatabase.instance
    val result = runCatching {
        stockSearchEntities.forEach {
            stockMarks.add(it.stockBasicDbEntity.stockMark)
        }
        // The lookup and the inserts commit or roll back together.
        db.runInTransaction {
            insertOrFixStockSearchRecord(stockMarks, db, stockSearchEntities)
        }
        Unit
    }

    result.onFailure {
        Logs.error("update or insert stock search record: $stockMarks failed, error = $it ")
    }

    result
}

private fun insertOrFixStockSearchRecord(
    stockMarks: List<String>,
    db: AppDatabase,
    stockSearchEntities: Array<StockSearchDbEntity>
) {
    // One "?" per mark, so three marks give "?,?,?", bound in order from stockMarks.
    val placeholders = stockMarks.joinToString(",") { "?" }

    // 查询现有数据
    val query =
        SimpleSQLiteQuery(StockSearchDao.buildInQuery(placeholders), stockMarks.toTypedArray())
    val existingEntities = db.stockSearchDao.rawQuery(query)

    if (existingEntities.isEmpty()) {
        Logs.wtf("insert all stock search record to database, stockMarks = $stockMarks")
        db.stockSearchDao.insertAll(*stockSearchEntities)
        return
    }

    // 处理现有数据
    val existingDataMap = existingEntities.groupBy { it.stockBasicDbEntity.stockMark }

    // 修正数据
    stockSearchEntities.map {
        var nsDbEntity = it
        val stockMark = it.stockBasicDbEntity.stockMark

        if (existingDataMap.containsKey(stockMark)) {
            // The !! cannot throw here, because the key was just checked and groupBy never makes
            // empty lists.
            val prevData = existingDataMap[stockMark]?.first()!!
            nsDbEntity = EntityMerger.mergeStockSearch(prevData, nsDbEntity)
        }
        nsDbEntity
    }.also {
        // Unmatched entities pass through unchanged and are inserted with the merged ones.
        Logs.wtf("insert fixed stock search record to database, stockMarks = $stockMarks")
        db.stockSearchDao.insertAll(*it.toTypedArray())
    }
}
