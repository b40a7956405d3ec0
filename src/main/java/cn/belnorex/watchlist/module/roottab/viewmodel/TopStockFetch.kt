/*
 * Runs the top-stock action for one stock in one tab through the view model's modelCase, and logs
 * the stock's unique value and tab first.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

class TopStockFetch(
    private val stock: WatchlistStock,
    private val tabId: String,
    private val model: WatchlistTabViewModel
) {
    /**
     * Returns topStock's result as is, which may be null.
     */
    suspend fun run(): WatchlistResult? {
        Logs.info("start top unique ${stock.unique} at $tabId tab")
        return model.modelCase.topStock(tabId, stock)
    }
}
