/*
 * Logs the stock's unique and tab id, then returns modelCase.endStock's result for that tab and
 * stock, which may be null.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

private suspend fun endWatchlistStockResult(viewModel: WatchlistTabViewModel, stock: WatchlistStock, tabId: String): WatchlistResult? {
    Logs.info("start end unique ${stock.unique} at $tabId tab")
    return viewModel.modelCase.endStock(tabId, stock)
}
