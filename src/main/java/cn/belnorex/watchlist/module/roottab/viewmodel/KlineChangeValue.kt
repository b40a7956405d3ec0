/*
 * Builds the stock model from the given list on Dispatchers.Default, then passes it to
 * updateStockModelOrder, logging before and after. The caller suspends until both steps finish.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class KlineChangeValue(
    private val scope: CoroutineScope,
    private val viewModel: WatchlistBaseViewModel,
    private val stockList: List<WatchlistStock>
) {
    suspend operator fun invoke() {
        Logs.log("kline change value")
        val model = scope.async(Dispatchers.Default) { viewModel.assembleStockModel(stockList.asSequence()) }.await()
        viewModel.updateStockModelOrder(model)
        Logs.log("kline change value finished")
    }
}
