/*
 * Builds a watchlist preview result from the locally stored model. The entries stored under the
 * tab's group key become portfolio entries, and their quotes are fetched and appended to the
 * shared stock list. That list is then passed to initWatchlistPreviewResult inside the view
 * model's cacheSingleRunner.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class InitWatchlistPreviewResult(
    private val viewModel: WatchlistBaseViewModel,
    private val localResultModel: WatchlistResult,
    private val scope: CoroutineScope,
    private val stockList: MutableList<WatchlistStock>
) {

    suspend operator fun invoke(): WatchlistResult {
        val key = WatchlistHelper.getGroupKey(viewModel.tabId)
        val resultModel: WatchlistResult = viewModel.modelCase.getLocalResultModel()
        val tempStocks =
            WatchlistHelper
                .buildStockSequence(
                    viewModel.tabId,
                    resultModel.stocksByGroup()[key] ?: emptyList()
                )
                .map {
                    // Stock entries are identified by code, market and name; any other type is
                    // identified by id alone.
                    if (it.type == "stock") Portfolio(null, it.code, it.market, it.name)
                    else Portfolio(it.id, null, null, null)
                }.toList()
        // With nothing to quote, the passed-in local result is returned unchanged and stockList is
        // left untouched.
        if (tempStocks.isEmpty()) {
            return localResultModel
        }
        val list = scope.async {
            stockQuoteListResult(viewModel, tempStocks)
        }.await()
        stockList.addAll(list)
        return viewModel.cacheSingleRunner {
            initWatchlistPreviewResult(viewModel, key, stockList)
        }
    }

}
