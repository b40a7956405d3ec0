/*
 * Reorders an existing tab's stock models and applies the new order to the view model.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult

internal suspend fun updateStockModelData(
    resultModel: WatchlistResult,
    tabId: String,
    viewModel: WatchlistBaseViewModel
) {
    // An unknown tab returns early, leaving the current order untouched.
    val stockModels = resultModel.stockMap[WatchlistHelper.normalizeTabId(tabId)] ?: return
    // A null reordering result also skips the order update.
    val watchListModels = viewModel.reorderingStockModel(stockModels) ?: return
    viewModel.updateStockModelOrder(watchListModels)
}
