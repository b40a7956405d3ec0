/*
 * Singleton repository with no state of its own: every method forwards to NetWrapper for remote
 * data (reminder codes, mini-line charts, quotes, full watchlist) or to LocalWrapper to read and
 * write the stored watchlist structure.
 */
package cn.belnorex.watchlist.repository

import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import watchlist.WatchlistItem
import watchlist.WatchlistResponse

/**
 * 自选仓库：封装本地与远程数据源。
 */
object WatchlistRepository {
    /**
     * A null result from findReminderList becomes an empty list, so callers never receive null.
     */
    suspend fun getCodes(): List<String> = NetWrapper.findReminderList().orEmpty()

    /** 从本地读取自选结构。 */
    suspend fun getLocalWatchlist() = LocalWrapper.getWatchlistStockFromLocal()

    /**
     * 拉取分时小图数据。
     */
    suspend fun fetchPortfolioMiniLines(request: ArrayList<Portfolio>) =
        NetWrapper.queryMiniLine(req = request)

    /**
     * Plain stock-code strings go to the same NetWrapper.queryMiniLine entry point under the named
     * argument req, instead of Portfolio objects.
     */
    suspend fun fetchMiniLines(request: List<String>) =
        NetWrapper.queryMiniLine(req = request)

    suspend fun queryQuote(request: QueryQuoteRequest) = NetWrapper.queryWatchlistQuote(request)
    /** 拉取全量自选数据。 */
    suspend fun fetchAllStocks(): AllStockResponse.Data = NetWrapper.queryWatchlist()
    /**
     * 将自选结构写入本地。
     */
    suspend fun syncWatchlistStockToLocal(version: String, watchlist: Map<String, List<WatchlistItem?>?>?, tabList: List<FragmentTargetModel>?) {
        // withContext returns only after its child coroutines finish, so the launched save
        // completes, or its failure propagates, before this suspend function returns.
        withContext(Dispatchers.Default) {
            launch {
                // A null watchlist stays null; a non-null one is copied into a mutable map before
                // being wrapped with version and tabList.
                LocalWrapper.saveWatchlistStockToLocal(
                    WatchlistResponse(
                        version,
                        watchlist?.toMutableMap(),
                        tabList
                    )
                )
            }
        }
    }
}
