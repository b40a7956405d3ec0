/*
 * Cancels automatic refresh first, then rebuilds the watchlist preview on the same model.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

/** 取消自动刷新之后再初始化自选股预览 **/
internal suspend fun initWatchlistPreviewAfterCancel(model: WatchlistBaseViewModel) {
    model.cancelAutoRefresh()
    model.initWatchlistPreview()
}
