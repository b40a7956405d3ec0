/*
 * Returns a flow of fund search key rows instead of a single read. Each emitted list is logged
 * with its size. The catch operator logs errors raised during collection and then ends the flow
 * without passing them on. The upstream steps run on Dispatchers.Default.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * 查询所有基金搜索关键字记录
 */
suspend fun CoroutineScope.queryFundSearchKeyRecordFlow(): Flow<List<FundSearchKeyDbEntity>> {
    val database = AppDatabase.buildDatabase()
    // This runCatching only covers building the flow. Errors that happen later, while the flow is
    // collected, reach the catch operator instead.
    return runCatching {
            // 观察数据
            database.fundSearchDao().queryAllFundSearchKeyRecordsFlow()
                .onEach { Logs.wtf("query all fund search key record success, size = ${it.size}") }
                .catch { Logs.error("query all fund search key record failed, error = $it") }
                .flowOn(Dispatchers.Default)
        }
        // 日志
        .apply { if (this.isSuccess) Logs.wtf("query all fund search key record flow success") }
        .onFailure { Logs.error("query all fund search key record flow failed, error = $it") }
        .getOrThrow()
}
