/*
 * Loads all fund search rows once from the shared database and logs either the row count or the
 * error.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope

/**
 * 查询所有基金搜索记录
 */
suspend fun CoroutineScope.queryFundSearchRecord(): List<FundSearchDbEntity> {
    // 构建数据库
    val database = AppDatabase.instance
    // Any failure is logged here and then rethrown by getOrThrow.
    return runCatching { database.fundSearchDao.getAll() }
        .onSuccess { Logs.wtf("query all fund search record success, size = ${it.size}") }
        .onFailure { Logs.error("query all fund search record failed, error = $it") }
        .getOrThrow()
}
