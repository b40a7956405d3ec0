/*
 * Builds a paged, sortable quote request for the current user's portfolios and returns the stock
 * list that modelCase queries for it.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import account.AccountManager
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal suspend fun WatchlistBaseViewModel.getWatchlistQuotStockQuoteListResult(
    portfolioList: ArrayList<Portfolio>,
    sortField: Int?,
    direction: Int?,
    currentPage: Int
): List<WatchlistStock> {
    // invType is fixed at 1 here rather than taken from tabId, and a null sortField or direction
    // goes into the request as it is.
    val stockRequest = QueryQuoteRequest(
        userId = AccountManager.getUserId(),
        portfolios = portfolioList,
        invType = 1,
        sortField = sortField,
        sortType = direction,
        pageNum = currentPage,
        selectClassStr = "custOption"
    )
    return modelCase.queryQuoteList(stockRequest)
}
