/*
 * Fetches quotes for the watchlist, records the response version with the tracker, maps it to item
 * models and reconciles them with memory: names and isin flow from memory into the quotes, while
 * delay and isZht flow from the quotes into the memory items.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import android.text.TextUtils
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel
import cn.belnorex.watchlist.repository.WatchlistRepository

/**
 * 请求Watchlist股票的报价
 *
 * @param [request] 查询报价请求
 * @return [List]<[WatchlistStockItemModel]> 报价结果
 */
suspend fun WatchlistModelCase.watchlistStockQuoteResp(request: QueryQuoteRequest): List<WatchlistStockItemModel> {

    Logs.wtf("start to get net watchlist quote")

    val data = WatchlistRepository.queryQuote(request)

    AnalyticsTracker.updateVersion(data.version)

    val list = WatchlistHelper.mapWatchlistStockQuote(data)

    // Null when there is no memory model, which skips the reconciliation loop.
    val current = memoryModel?.tabGroups?.values?.flatten()
    val codeKv = list.associateBy { it.unique }
    current?.forEach { item ->
        val m = codeKv[item.unique]
        if (TextUtils.equals(m?.unique, item.unique)) {
            // 名字以memory 数据源为准
            m?.stockCnName = item.stockCnName
            m?.stockEnName = item.stockEnName
            m?.isin = item.isin
            // delay与isZht以报价结果为准
            item.delay = m?.delay ?: false
            item.isZht = m?.isZht ?: true
        }
    }
    // Memory items were changed in place; only the quote list is returned.
    return list
}
