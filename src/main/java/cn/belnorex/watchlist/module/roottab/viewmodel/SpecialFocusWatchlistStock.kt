/*
 * Marks a stock for special focus on the server for logged-in users, then refreshes the
 * special-focus data and the tab on success. Errors are forwarded through a handler that
 * relaunches them in the view model's scope.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

fun WatchlistTabViewModel.specialFocusWatchlistStock(
    stock: WatchlistStock, tabId: String, operateType: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit,
) {
    Logs.Companion.log("start stick specialFocus ${stock.name()} at $tabId tab")
    // When the user is not logged in, nothing is sent and neither callback runs.
    if (MiddlewareManager.userProtocol.isLogin()) {
        val code = if (stock.type() == "stock") {
            stock.code()
        } else {
            stock.fallbackCode()
        }
        // operateType is passed through unchanged.
        MiddlewareManager.watchlistProvider.specialFocus(
            SpecialFocusStockRequest(listOf(code), operateType), {
                specialFocusWatchlistStockSuccess(stock, tabId, onSuccess)
            }, specialFocusWatchlistStockErrorHandler(onError)
        )
    }
}
