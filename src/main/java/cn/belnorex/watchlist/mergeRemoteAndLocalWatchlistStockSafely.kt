package cn.belnorex.watchlist

import cn.belnorex.logger.Logs

/**
 * 合并接口
 */
suspend fun mergeRemoteAndLocalWatchlistStockSafely(service: WatchlistService) {
    try {
        service.modelCase.mergeRemoteAndLocalWatchlistStock()
    } catch (e: Throwable) {
        Logs.debug("merge remote and local watchlist stock failed, error = $e")
    }
}
