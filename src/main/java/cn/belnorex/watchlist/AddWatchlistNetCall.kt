/*
 * Adds stocks or funds on the server, converts the result, tracks its version and updates the
 * stock list for request.portfolio, then notifies the caller.
 */
package cn.belnorex.watchlist

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.utils.android.DeviceStatus
import cn.belnorex.watchlist.helper.WatchlistResponseMapper

suspend fun WatchlistService.addWatchlistNetCall(
    request: AddStockRequest,
    onSuccess: () -> Unit
) {
    val poList = MarketRepository.addStockOrFund(request)
    val response = WatchlistResponseMapper.convert(poList)
    AnalyticsTracker.instance.track(response.version)
    modelCase.updateStockList(response, 1, request.portfolio)
    // Only onSuccess is posted to the main thread; the network call and list update run on
    // whatever thread called this function.
    DeviceStatus.runOnMainThread {
        onSuccess()
    }
}
