/*
 * Loads all fund search key rows once from the shared database and logs either the row count or
 * the error.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope

/**
 * 查询所有基金搜索关键字记录
 */
suspend fun CoroutineScope.queryFundSearchKeyRecord(): List<FundSearchKeyDbEntity> {
    // 构建数据库
    val database = AppDatabase.instance
    // Any failure is logged here and then rethrown by getOrThrow.
    return runCatching { database.fundSearchDao.getAllKeys() }
        .onSuccess { Logs.wtf("query all fund search key record success, size = ${it.size}") }
        .onFailure { Logs.error("query all fund search key record failed, error = $it") }
        .getOrThrow()
}
