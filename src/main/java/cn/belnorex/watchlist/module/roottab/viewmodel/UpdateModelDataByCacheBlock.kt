/*
 * Applies a cached WatchlistResult to the given view model inside a coroutine launched in the
 * caller's scope.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 使用缓存更新模型数据
 *
 * @param viewModel WatchlistBaseViewModel
 * @param result WatchlistResult
 */
internal class UpdateModelDataByCacheBlock(
    private val result: WatchlistResult,
    private val viewModel: WatchlistBaseViewModel
) {

    /**
     * The returned Job lets callers join or cancel the apply.
     */
    fun CoroutineScope.run(): Job = launch {
        //应用缓存结果
        viewModel.applyCachedResult(result)
    }
}
