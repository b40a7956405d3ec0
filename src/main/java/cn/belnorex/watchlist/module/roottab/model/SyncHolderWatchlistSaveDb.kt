/*
 * Fetches all option groups from the stock repository, collects the asset id of every row in the
 * local sync table, and persists both together; any failure is logged, not thrown.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequest
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequestParams
import cn.belnorex.logger.Logs

@JvmName("-topLevelCoroutinesrunSyncHolderWatchlistSaveDb")
internal suspend fun runSyncHolderWatchlistSaveDb() {
    runCatching {
        val watchs = StockRepository.getAllOptionGroup(
            WatchsGroupsRequest().apply {
                params = WatchsGroupsRequestParams(2)
            }
        )
        // A missing database manager or sync DAO yields an empty holder list instead of a failure.
        val holderList = WatchsDBManagaer.instance?.getSyncDao()?.getAll() ?: emptyList()
        val holderAll = holderList.map { it.assetId }
        WatchsOptionalManager.persistGroupsInTransaction(watchs, holderAll)
    }.onSuccess {
        Logs.wtf("query watchlist quote success")
    }.onFailure {
        Logs.error("query watchlist quote failed, error = $it")
    }
}
