/*
 * Refreshes the current tab's watchlist on demand. A logged-in user under a restricted protocol
 * gets cached data only. Otherwise the remote result, or the local one when the remote query
 * yields null, is quoted. The quotes are appended to the shared stock list, then rebuilt into a
 * result and saved inside cacheSingleRunner.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import account.AccountManager
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal class ManualRefreshWatchlistStockResult(
    private val viewModel: WatchlistBaseViewModel,
    private val stockList: MutableList<WatchlistStock>
) {

    suspend operator fun invoke(): WatchlistResult {
        if (!viewModel.modelCase.userState().isNotLogin &&
            MiddlewareManager.userProtocol.isRestricted()
        ) {
            // Skip the server and read the cached data only
            return viewModel.modelCase.queryLocalOnly()
        }

        val resultModel: WatchlistResult = viewModel.modelCase.queryRemoteResultModel()
            ?: viewModel.modelCase.getLocalResultModel()
        // Groups are looked up by tabId directly, not by a group key as in the preview path; a
        // missing group yields an empty list.
        val tempStocks = resultModel.stocksByGroup()[viewModel.tabId]?.map {
            if (it.type == "stock") Portfolio(null, it.code, it.market, it.name)
            else Portfolio(it.id, null, null, null)
        } ?: emptyList()
        // An empty group returns the fetched model without querying quotes.
        if (tempStocks.isEmpty()) {
            return resultModel
        }
        val quotReq = QueryQuoteRequest(
            portfolios = tempStocks,
            filter = "custOption",
            productClass = viewModel.mapTypeToClassEz(viewModel.tabId),
            customerId = AccountManager.currentAccountId()
        )
        val list = viewModel.modelCase.queryQuotes(quotReq)
        stockList.addAll(list)
        return viewModel.cacheSingleRunner {
            val watchlistResult = viewModel.modelCase.buildResultModel(viewModel.tabId, list)
            viewModel.modelCase.saveResultModel(watchlistResult)
            watchlistResult
        }
    }
}
