/*
 * Resets the filter's page index, advances its sort mode and refetches quotes for currentPage,
 * logging the resulting mode.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs

internal class SortChangeValue(
    private val viewModel: WatchlistBaseViewModel,
    private val currentPage: Int
) {
    suspend operator fun invoke() {
        Logs.log("start sort ${viewModel.tabId} change value")
        // Throws if filterData has no value yet.
        val filter = viewModel.filterData.value!!
        filter.setPageIndex(0)
        // For a mode in 0..2 this cycles it, e.g. 2 becomes 3, then 3 % 3 gives 0.
        filter.setSortMode(filter.getSortMode() + 1)
        filter.setSortMode(filter.getSortMode() % 3)
        viewModel.getWatchlistQuotFromNet(currentPage)
        Logs.log("sort ${viewModel.tabId} change value finished, sort mode is ${viewModel.filterData.value?.getSortMode()}")
    }
}
