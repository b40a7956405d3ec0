/*
 * Reads and upserts fund and stock basic records in the app database, running every call on
 * Dispatchers.Default. The query methods fetch either all rows or only the rows whose keys appear
 * in a given list. They do this by building an IN-style SQL statement with one "?" per key and
 * binding the keys as arguments, and they log and rethrow failures. The upsert methods collect the
 * keys, then inside one transaction load the stored rows for those keys, merge each incoming
 * record with its stored match through EntityMerger, and insert the results. Upsert failures are
 * logged and returned as a failed Result instead of thrown.
 */
package cn.belnorex.data.db.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.BasicInfoDao
import cn.belnorex.data.db.AppDatabase
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.entity.watchlist.FundBasicDbEntity
import cn.belnorex.logger.Logs
import db.merge.EntityMerger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WatchlistDbRepository {

    /**
     * 查询所有基金
     */
    suspend fun queryAllFundRecord(): List<FundBasicDbEntity> = withContext(Dispatchers.Default) {
        // getOrThrow below rethrows any DAO error after it is logged, so callers of the query
        // methods must handle exceptions themselves.
        val database = AppDatabase.instance
        runCatching {
            database.basicInfoDao.getAllFunds()
        }.onSuccess {
            Logs.wtf("query fund from db success")
        }.onFailure {
            Logs.error("query fund from db failed, error = $it")
        }.getOrThrow()
    }

    suspend fun queryFundRecord(productIdList: List<String>): List<FundBasicDbEntity> = withContext(Dispatchers.Default) {
        val database = AppDatabase.instance
        runCatching {
            // One placeholder per id, so three ids give "?,?,?"; the ids are bound as query
            // arguments rather than spliced into the SQL text.
            val placeHolders = productIdList.joinToString(",") { "?" }
            val sql = BasicInfoDao.fundInQuery(placeHolders)
            val query = SimpleSQLiteQuery(sql, productIdList.toTypedArray())
            database.basicInfoDao.rawFunds(query)
        }.onSuccess {
            Logs.wtf("query fund from db success")
        }.onFailure {
            Logs.error("query fund from db failed, error = $it")
        }.getOrThrow()
    }


    /**
     * 查询所有股票
     */
    suspend fun queryAllStockRecord(): List<StockBasicDbEntity> = withContext(Dispatchers.Default) {
        val database = AppDatabase.instance
        runCatching {
            database.basicInfoDao.getAllStocks()
        }.onSuccess {
            Logs.wtf("query stock from db success")
        }.onFailure {
            Logs.error("query stock from db failed, error = $it")
        }.getOrThrow()
    }

    suspend fun queryStockRecord(stockMarkList: List<String>): List<StockBasicDbEntity> = withContext(Dispatchers.Default) {
        val database = AppDatabase.instance
        runCatching {
            // Same placeholder scheme as queryFundRecord, keyed by stockMark.
            val placeHolders = stockMarkList.joinToString(",") { "?" }
            val sql = BasicInfoDao.stockInQuery(placeHolders)
            val query = SimpleSQLiteQuery(sql, stockMarkList.toTypedArray())
            database.basicInfoDao.rawStocks(query)
        }.onSuccess {
            Logs.wtf("query stock from db success")
        }.onFailure {
            Logs.error("query stock from db failed, error = $it")
        }.getOrThrow()
    }

    suspend fun updateOrInsertFundSearchRecord(vararg record: FundBasicDbEntity): Result<Unit> = withContext(Dispatchers.Default) {
        // Declared outside runCatching so the failure log can still print whichever ids were
        // collected before the error.
        val productIds = ArrayList<String>(record.size)
        val database = AppDatabase.instance
        runCatching {
            record.forEach {
                productIds.add(it.productId)
            }
            // The read, merge and insert run in one transaction so they commit or fail together;
            // an exception thrown inside ends up in the returned Result through runCatching.
            database.runInTransaction {
                insertFundRecords(productIds, database, record)
            }
        }.onFailure {
            Logs.error("update or insert fund record: $productIds failed, error = $it ")
        }
    }

    /**
     * 与数据库中已有的记录合并后批量插入
     */
    private fun insertFundRecords(
        productIds: ArrayList<String>,
        database: AppDatabase,
        record: Array<out FundBasicDbEntity>
    ) {
        val placeHolders = productIds.joinToString(",") { "?" }
        val sql = BasicInfoDao.fundInQuery(placeHolders)
        val query = SimpleSQLiteQuery(sql, productIds.toTypedArray())
        // Only stored rows whose productId is among the incoming ids come back, and the merge
        // below relies on that.
        val pieces = database.basicInfoDao
            .rawFunds(query)
        // 如果不存在 [productId] 对应的记录，则直接插入
        if (pieces.isEmpty()) {
            Logs.wtf("insert all fund record to database, stockMarks = $productIds")
            return database.basicInfoDao.insertFunds(*record)
        }

        // 如果存在则与数据库中的第一条记录进行合并
        val fixedPiece = pieces.groupBy {
            it.productId
        }

        val fundRecords = ArrayList<FundBasicDbEntity>(record.size)
        record.forEach { item ->
            var mergeData = item
            val productId = item.productId
            if (fixedPiece.containsKey(productId)) {
                // The !! does not fire, because containsKey passed and groupBy never builds an
                // empty group.
                val fundBasicDbEntity = fixedPiece[productId]?.first()!!
                mergeData = EntityMerger.mergeFundBasic(fundBasicDbEntity, item)
            }
            fundRecords.add(mergeData)
        }

        Logs.wtf("insert fixed fund record to database, stockMarks = $productIds")
        // 重新插入
        database.basicInfoDao.insertFunds(*fundRecords.toTypedArray())
    }


    suspend fun updateOrInsertStockSearchRecord(vararg record: StockBasicDbEntity): Result<Unit> = withContext(Dispatchers.Default) {
        // Same flow as updateOrInsertFundSearchRecord, keyed by stockMark instead of productId.
        val stockMarks = ArrayList<String>(record.size)
        val database = AppDatabase.instance
        runCatching {
            record.forEach {
                stockMarks.add(it.stockMark)
            }
            database.runInTransaction {
                insertStockRecords(stockMarks, database, record)
            }
        }.onFailure {
            Logs.error("update or insert stock record: $stockMarks failed, error = $it ")
        }
    }

    /**
     * 与数据库中已有的记录合并后批量插入
     */
    private fun insertStockRecords(
        stockMarks: ArrayList<String>,
        database: AppDatabase,
        record: Array<out StockBasicDbEntity>
    ) {
        val placeHolders = stockMarks.joinToString(",") { "?" }
        val sql = BasicInfoDao.stockInQuery(placeHolders)
        val query = SimpleSQLiteQuery(sql, stockMarks.toTypedArray())
        val pieces = database.basicInfoDao
            .rawStocks(query)
        // 如果不存在 [stockMarks] 对应的记录，则直接插入
        if (pieces.isEmpty()) {
            Logs.wtf("insert all stock record to database, stockMarks = $stockMarks")
            return database.basicInfoDao.insertStocks(*record)
        }

        // 如果存在则与数据库中的第一条记录进行合并
        val fixedPiece = pieces.groupBy {
            it.stockMark
        }

        val stockRecords = ArrayList<StockBasicDbEntity>(record.size)
        record.forEach { item ->
            var mergeData = item
            val stockMark = item.stockMark
            if (fixedPiece.containsKey(stockMark)) {
                val stockBasicDbEntity = fixedPiece[stockMark]?.first()!!
                mergeData = EntityMerger.mergeStockBasic(stockBasicDbEntity, item)
            }
            stockRecords.add(mergeData)
        }

        Logs.wtf("insert fixed stock record to database, stockMarks = $stockMarks")
        // 重新插入
        database.basicInfoDao.insertStocks(*stockRecords.toTypedArray())
    }

}
