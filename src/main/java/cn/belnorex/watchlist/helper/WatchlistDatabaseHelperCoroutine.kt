/*
 * Reads and writes watch-list stock records on the IO dispatcher. The query returns the stored
 * records keyed by stockMark. If the read fails, it returns whatever it has collected instead of
 * throwing. The update looks up the stored rows for the incoming marks inside one transaction. It
 * merges each incoming entity with the first stored row that has the same mark, inserts the
 * result, and logs any failure before returning it as a failed Result.
 */
package cn.belnorex.watchlist.helper

import androidx.sqlite.db.SimpleSQLiteQuery
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.repository.WatchlistDbRepository
import cn.belnorex.logger.Logs
import dao.StockSearchMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import db.merge.EntityMerger

object WatchlistDatabaseHelperCoroutine {

    /**
     * 查询自选股记录
     *
     * @return 以 stockMark 为 key 的自选股记录
     */
    suspend fun queryWatchlistStockRecord() : Map<String, StockBasicDbEntity> = withContext(Dispatchers.IO) {
        // LinkedHashMap keeps the repository's order; if two records share a stockMark, the later
        // one replaces the earlier but keeps its position.
        val recordMap = LinkedHashMap<String, StockBasicDbEntity>()
        try {
            Logs.wtf("start query watchlist stock record from database")
            val stockRecordList = WatchlistDbRepository.queryAllStockRecord()
            for (stock in stockRecordList) {
                recordMap[stock.stockMark] = stock
            }
            Logs.wtf("query watchlist stock record from database success, size = ${recordMap.size}")
        } catch (e: Throwable) {
            // The error is logged and swallowed, so the caller gets the records collected before
            // the failure, possibly none.
            Logs.error("query watchlist stock record from database failed, error = $e")
        }
        recordMap
    }

    /**
     * 更新自选股信息
     */
    suspend fun updateWatchlistStockRecord(stockBasicDbEntity: List<StockBasicDbEntity>) : Result<Unit> = withContext(Dispatchers.IO) {
        Logs.wtf("start to update watch list stock record, size = ${stockBasicDbEntity.size}")
        val stockMarkList = ArrayList<String>(stockBasicDbEntity.size)
        val database = AppDatabase.buildDatabase()
        // runCatching turns any exception from the lookup, the merge or the insert into a failed
        // Result; the transaction's writes are not committed when its block throws.
        runCatching {
                stockBasicDbEntity.forEach {
                    stockMarkList.add(it.stockMark)
                }
                database.runInTransaction {
                    // This builds one placeholder per mark, e.g. three marks give "?,?,?", so the
                    // marks are bound as query arguments instead of being put into the SQL text.
                    val inQuery = stockMarkList.joinToString(",") { "?" }
                    val rst = database.stockDao.rawStocks(
                        SimpleSQLiteQuery(StockSearchMapper.buildQueryByStockMarksSql(inQuery),stockMarkList.toTypedArray())
                    )
                    if (rst.isEmpty()) {
                        // 没有查到对应的记录，直接插入
                        Logs.wtf("insert all stock record to database, stockMarks = $stockMarkList")
                        database.stockDao.insertStocks(*stockBasicDbEntity.toTypedArray())
                    } else {
                        // 有查到的，与查到的记录合并后再插入
                        val rstMap = LinkedHashMap<String, MutableList<StockBasicDbEntity>>()
                        // Stored rows are grouped by stockMark; a mark may have several rows, but
                        // only the first one is merged below.
                        rst.forEach {
                            rstMap.getOrPut(it.stockMark) {
                                ArrayList<StockBasicDbEntity>()
                            }.add(it)
                        }
                        val fixedStocks = ArrayList<StockBasicDbEntity>(stockBasicDbEntity.size)
                        stockBasicDbEntity.forEach { stock ->
                            val key = stock.stockMark
                            var stockValue = stock
                            if (rstMap.containsKey(key)) {
                                // The key check ensures a non-empty list, so first() and !! cannot
                                // fail here; the stored row is passed first and the incoming
                                // entity second. Incoming entities with no stored row are inserted
                                // as given.
                                stockValue = EntityMerger.mergeStockBasic(rstMap[key]?.first()!!, stock)
                            }
                            fixedStocks.add(stockValue)
                        }

                        Logs.wtf("insert fixed stock record to database, stockMarks = $stockMarkList")
                        database.stockDao.insertStocks(*fixedStocks.toTypedArray())
                    }

                }
        }.onFailure {
            Logs.error("update or insert stock record: $stockMarkList failed, error = $it ")
        }
    }
}
