/*
 * Cancels automatic refresh first, then requests quotes for the given page from the network.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

/** 取消自动刷新之后再从网络请求自选股报价 **/
internal suspend fun getWatchlistQuotFromNetAfterCancel(model: WatchlistBaseViewModel, currentPage: Int) {
    model.cancelAutoRefresh()
    model.getWatchlistQuotFromNet(currentPage)
}
