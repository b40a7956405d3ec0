/*
 * Loads all stock search rows once from the shared database and logs either the row count or the
 * error.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope

/**
 * 查询所有股票搜索记录
 */
suspend fun CoroutineScope.queryStockSearchRecord(): List<StockSearchDbEntity> {
    val database = AppDatabase.instance
    // Any failure is logged here and then rethrown by getOrThrow, so the caller still receives it.
    return runCatching { database.stockSearchDao.getAll() }
        .onSuccess { Logs.wtf("query all stock search record success, size = ${it.size}") }
        .onFailure { Logs.error("query all stock search record failed, error = $it") }
        .getOrThrow()
}
