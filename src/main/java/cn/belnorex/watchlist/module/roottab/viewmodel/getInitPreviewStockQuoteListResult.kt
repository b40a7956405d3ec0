/*
 * Builds a quote request for the current user from the given portfolios and returns the stock list
 * that modelCase queries for it.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import account.AccountManager
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal suspend fun WatchlistBaseViewModel.getInitPreviewStockQuoteListResult(portfolioList: ArrayList<Portfolio>): List<WatchlistStock> {
    // The investment type comes from mapTypeToClassEz applied to this view model's tabId, so it
    // differs per tab.
    val stockRequest =
        QueryQuoteRequest(
            userId = AccountManager.getUserId(),
            portfolios = portfolioList,
            invType = mapTypeToClassEz(tabId),
        )
    return modelCase.queryQuoteList(stockRequest)
}
