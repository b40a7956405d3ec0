/*
 * Builds a flow of all stored stock search records that logs the size of each emitted list and
 * runs its upstream on the IO dispatcher.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun queryStockSearchRecordFlowResult(): Flow<List<StockSearchDbEntity>> = AppDatabase.instance.let { database ->
    runCatching {
        database.stockSearchDao.observeAll()
            .onEach(::logStockSearchRecordSuccess)
            .catch { logStockSearchRecordFailure(it) }
            .flowOn(Dispatchers.IO)
    }.apply {
        // Only building the flow is guarded here, not collecting it; a build failure is logged and
        // then rethrown by getOrThrow.
        if (isSuccess) Logs.wtf("query all stock search record flow success")
        onFailure { Logs.error("query all stock search record flow failed, error = $it") }
    }.getOrThrow()
}
