/*
 * Wraps the brand, fund, fund keyword and stock search DAOs of the shared AppDatabase in suspend
 * functions that log each outcome. Inserts and deletes log a failure and then drop it. The
 * one-shot brand query and the three flow factories rethrow failures through getOrThrow. The flow
 * factories only build a flow: their per-list logging and error handling run later, each time a
 * collector gathers it. The object keeps no state of its own; every call reads
 * AppDatabase.instance afresh.
 */
package cn.belnorex.data.db.repository

import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Every method switches to Dispatchers.IO and uses the shared AppDatabase.instance, so callers
 * may use any dispatcher.
 */
object SearchDbRepository {

    /**
     * Passes the array to the DAO as varargs in one call. An empty array still reaches the DAO and
     * logs size = 0.
     */
    suspend fun updateOrInsertBrandSearchRecord(brandSearchEntities: Array<out BrandSearchDbEntity>) {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            // Any exception is logged and discarded, and the function returns Unit either way, so
            // a caller can't tell whether rows were written.
            runCatching {
                database.brandSearchDao.insertAll(*brandSearchEntities)
            }.onSuccess {
                Logs.info(
                    "update brand search record success, size = ${brandSearchEntities.size}"
                )
            }.onFailure { error ->
                Logs.error(
                    "update brand search record failed, error = $error"
                )
            }
        }
    }

    /**
     * Unlike the write methods, a failure is logged and then rethrown by getOrThrow, so the caller
     * gets either the full list or the exception.
     */
    suspend fun queryBrandSearchRecord(): List<BrandSearchDbEntity> {
        return withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.brandSearchDao.getAll()
            }.onSuccess { list ->
                Logs.info(
                    "query all brand search record success, size = ${list.size}"
                )
            }.onFailure { error ->
                Logs.error(
                    "query all brand search record failed, error = $error"
                )
            }.getOrThrow()
        }
    }

    /**
     * Assembles the flow on IO and returns it without collecting. Because the operators are lazy,
     * runCatching only guards the observeAll() call and the chaining. Errors raised during
     * collection never reach it.
     */
    suspend fun queryBrandSearchRecordFlow(): Flow<List<BrandSearchDbEntity>> {
        return withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            // Operator order matters here. catch sits after onEach, so it also handles exceptions
            // thrown by the logging. flowOn comes last, so collection, the logging and catch all
            // run on IO whatever dispatcher the collector uses.
            runCatching {
                database.brandSearchDao.observeAll()
                    .onEach {
                        // Runs once per list the DAO flow emits; a list of three rows logs size =
                        // 3.
                        Logs.info(
                            "query all brand search record success, size = ${it.size}"
                        )
                    }
                    .catch {
                        // Errors while collecting are only logged; the flow then completes
                        Logs.error(
                            "query all brand search record failed, error = $it"
                        )
                    }
                    .flowOn(Dispatchers.IO)
            }.onSuccess {
                // Success here means only that the flow object exists; no rows have been read yet.
                Logs.info(
                    "query all brand search record flow success"
                )
            }.onFailure { error ->
                Logs.error(
                    "query all brand search record flow failed, error = $error"
                )
            }.getOrThrow()
        }
    }

    /**
     * A failed delete is logged and swallowed like the insert, leaving the caller unaware of any
     * failure.
     */
    suspend fun deleteBrandSearchRecord() {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.brandSearchDao.deleteAll()
            }.onSuccess {
                Logs.info(
                    "delete all brand search record success"
                )
            }.onFailure { error ->
                Logs.error(
                    "delete all brand search record failed, error = $error"
                )
            }
        }
    }

    /**
     * Writes keyword rows through insertKeys; failure handling matches
     * updateOrInsertBrandSearchRecord, logging and dropping the error.
     */
    suspend fun updateOrInsertFundSearchKeyRecord(keywordEntities: Array<out FundSearchKeyDbEntity>) {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.fundSearchDao.insertKeys(*keywordEntities)
            }.onSuccess {
                Logs.info(
                    "update fund search key record success, size = ${keywordEntities.size}"
                )
            }.onFailure { error ->
                Logs.error(
                    "update fund search key record failed, error = $error"
                )
            }
        }
    }

    /**
     * Same build-only pattern as queryBrandSearchRecordFlow, over the keyword rows from
     * observeAllKeys.
     */
    suspend fun queryFundSearchKeyRecordFlow(): Flow<List<FundSearchKeyDbEntity>> {
        return withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.fundSearchDao.observeAllKeys()
                    .onEach {
                        Logs.info(
                            "query all fund search key record success, size = ${it.size}"
                        )
                    }
                    .catch {
                        // As in the brand flow, a collection error is logged and the flow
                        // completes without rethrowing, so the collector sees the stream end
                        // normally.
                        Logs.error(
                            "query all fund search key record failed, error = $it"
                        )
                    }
                    .flowOn(Dispatchers.IO)
            }.onSuccess {
                Logs.info(
                    "query all fund search key record flow success"
                )
            }.onFailure { error ->
                Logs.error(
                    "query all fund search key record flow failed, error = $error"
                )
            }.getOrThrow()
        }
    }

    /**
     * Clears keyword rows only, via deleteAllKeys. Fund search records are cleared separately by
     * deleteFundSearchRecord.
     */
    suspend fun deleteFundSearchKeyRecord() {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.fundSearchDao.deleteAllKeys()
            }.onSuccess {
                Logs.info(
                    "delete all fund search key record success"
                )
            }.onFailure { error ->
                Logs.error(
                    "delete all fund search key record failed, error = $error"
                )
            }
        }
    }

    /**
     * Observes fund search records, not keywords, with the same lazy logging and
     * catch-then-complete behaviour as the other flow factories.
     */
    suspend fun queryFundSearchRecordFlow(): Flow<List<FundSearchDbEntity>> {
        return withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.fundSearchDao.observeAll()
                    .onEach {
                        Logs.info(
                            "query all fund search record success, size = ${it.size}"
                        )
                    }
                    .catch {
                        Logs.error(
                            "query all fund search record failed, error = $it"
                        )
                    }
                    .flowOn(Dispatchers.IO)
            }.onSuccess {
                Logs.info(
                    "query all fund search record flow success"
                )
            }.onFailure { error ->
                Logs.error(
                    "query all fund search record flow failed, error = $error"
                )
            }.getOrThrow()
        }
    }

    /**
     * Calls fundSearchDao.deleteAll, distinct from deleteAllKeys, so keyword rows remain. The
     * error is logged and not rethrown.
     */
    suspend fun deleteFundSearchRecord() {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.fundSearchDao.deleteAll()
            }.onSuccess {
                Logs.info(
                    "delete all fund search record success"
                )
            }.onFailure { error ->
                Logs.error(
                    "delete all fund search record failed, error = $error"
                )
            }
        }
    }

    /**
     * Inserts all given fund records in a single DAO call; the logged size is the array length
     * passed in, not a count returned by the DAO.
     */
    suspend fun updateOrInsertFundSearchRecord(fundSearchEntities: Array<out FundSearchDbEntity>) {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.fundSearchDao.insertAll(*fundSearchEntities)
            }.onSuccess {
                Logs.info(
                    "update fund search record success, size = ${fundSearchEntities.size}"
                )
            }.onFailure { error ->
                Logs.error(
                    "update fund search record failed, error = $error"
                )
            }
        }
    }

    /**
     * The stock DAO is only used for clearing here; the object offers no insert or query for it.
     * Failures are logged and dropped.
     */
    suspend fun deleteStockSearchRecord() {
        withContext(Dispatchers.IO) {
            val database =
                AppDatabase.instance
            runCatching {
                database.stockSearchDao.deleteAll()
            }.onSuccess {
                Logs.info(
                    "delete all stock search record success"
                )
            }.onFailure { error ->
                Logs.error(
                    "delete all stock search record failed, error = $error"
                )
            }
        }
    }
}
