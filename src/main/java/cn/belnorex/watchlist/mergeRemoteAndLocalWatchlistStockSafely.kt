/*
 * Runs the model's remote and local merge, and logs any failure at debug level instead of letting
 * it propagate.
 */
package cn.belnorex.watchlist

import cn.belnorex.logger.Logs
import kotlin.coroutines.cancellation.CancellationException

/**
 * 合并接口
 */
suspend fun mergeRemoteAndLocalWatchlistStockSafely(service: WatchlistService) {
    try {
        service.modelCase.mergeRemoteAndLocalWatchlistStock()
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops.
        if (e is CancellationException) throw e
        Logs.debug("merge remote and local watchlist stock failed, error = $e")
    }
}
