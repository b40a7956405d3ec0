/*
 * Reads the latest persisted watchlist result, applies it through the model case and returns it; a
 * null result is applied too.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult

/** 读取持久化的自选股信息 **/
internal suspend fun loadLatestPersistWatchlistStockLocalResultModel(viewModel: WatchlistTabViewModel): WatchlistResult? {
    val result = viewModel.modelCase.loadLatestPersistResult()
    viewModel.modelCase.applyResult(result)
    return result
}
