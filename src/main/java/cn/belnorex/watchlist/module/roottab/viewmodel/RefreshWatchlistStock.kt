/*
 * Refreshes quotes for the model's tab. It loads the cached watchlist, filters the entries for the
 * tab and builds one Portfolio request entry per stock. It then queries fresh quotes and runs the
 * query-and-cache step through cacheSingleRunner.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import account.AccountManager
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult

internal suspend fun WatchlistBaseViewModel.refreshWatchlistStock(
    filterRefreshable: (String, String, String) -> Boolean,
): WatchlistResult {
    Logs.logD("start to get memoryCache")
    // The same memoryKey selects the cached stocks and later serves as the target id for
    // queryAndCacheQuotes.
    val memoryKey = WatchlistHelper.getMemoryCacheKey(tabId)
    // 从缓存获取数据
    val memoryResult = modelCase.loadWatchlist()
    val stocks = WatchlistHelper.filterStocks(
        tabId,
        memoryResult.stockMap[memoryKey] ?: emptyList()
    )
    val stockList = mutableListOf<Portfolio>()
    stocks.forEach {
        // Entries of type "stock" are sent by code, market and currency; every other type is sent
        // by portfolioId alone.
        if (it.type == "stock") {
            stockList.add(Portfolio(code = it.code, market = it.market, currency = it.currency))
            filterRefreshable(it.market, it.code, it.currency)
        } else {
            stockList.add(Portfolio(portfolioId = it.portfolioId))
        }
    }
    // With no entries, no network request is made and a fresh loadWatchlist result is returned.
    if (stockList.isEmpty()) {
        return modelCase.loadWatchlist()
    }

    // 从网络获取最新数据
    val request = QueryQuoteRequest(
        userId = AccountManager.currentUserId(),
        portfolioList = stockList, mapTypeToClassEz(tabId)
    )
    val quoteList = modelCase.queryQuote(request)
    // The query-and-cache step runs inside cacheSingleRunner.runSingle rather than being called
    // directly.
    return cacheSingleRunner.runSingle {
        queryAndCacheQuotes(memoryKey, quoteList)
    }
}
