/*
 * Runs unpinWatchlistStockLocked for the given tab and stock through runner.afterPrevious and
 * returns its TabGroupModel, or null.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel

suspend fun WatchlistModelCase.unpinWatchlistStock(
    tabId: String,
    stock: WatchlistStockItemModel
): TabGroupModel? = runner.afterPrevious {
    unpinWatchlistStockLocked(tabId, stock)
}
