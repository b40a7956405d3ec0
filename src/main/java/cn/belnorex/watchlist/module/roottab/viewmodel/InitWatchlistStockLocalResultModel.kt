/*
 * Loads the locally cached watchlist result, applies it through the model case and returns that
 * same value, which may be null.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult

/** 初始化自选股列表和本地缓存数据 **/
internal suspend fun initWatchlistStockLocalResultModel(viewModel: WatchlistTabViewModel): WatchlistResult? {
    val result = viewModel.modelCase.loadLocalResult()
    // applyResult is called even when result is null.
    viewModel.modelCase.applyResult(result)
    return result
}
