/*
 * Returns a flow of fund search rows instead of a single read. Each emitted list is logged with
 * its size. The catch operator logs collection errors and then completes the flow, so collectors
 * never receive them. The upstream steps run on Dispatchers.Default.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * 查询所有基金搜索记录
 */
suspend fun CoroutineScope.queryFundSearchRecordFlow(): Flow<List<FundSearchDbEntity>> {
    val database = AppDatabase.buildDatabase()
    // This runCatching only guards creating the flow. Errors raised while collecting are handled
    // by the catch operator.
    return runCatching {
            // 观察数据
            database.fundSearchDao().queryAllFundSearchRecordsFlow()
                .onEach { Logs.wtf("query all fund search record success, size = ${it.size}") }
                .catch { Logs.error("query all fund search record failed, error = $it") }
                .flowOn(Dispatchers.Default)
        }
        // 日志
        .apply { if (this.isSuccess) Logs.wtf("query all fund search record flow success") }
        .onFailure { Logs.error("query all fund search record flow failed, error = $it") }
        .getOrThrow()
}
