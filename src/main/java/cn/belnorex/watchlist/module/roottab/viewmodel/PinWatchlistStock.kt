/*
 * Pins a watchlist stock to the top of a tab. A logged-in user's pin goes to the server through
 * the watchlist provider, and the local model is pinned only once the server accepts it. A
 * logged-out user's pin is applied only locally, and the tabs are refreshed in the caller's scope.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import account.AccountManager
import cn.belnorex.data.network.entity.watchlist.TopStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun WatchlistTabViewModel.pinWatchlistStock(
    stock: WatchlistStock, tabId: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit, currentScope: CoroutineScope) {
    Logs.Companion.log("start pin unique ${stock.name()} at $tabId tab")
    if (MiddlewareManager.userProtocol.isLogin()) {
        // A "stock" type is sent by code(); every other type uses fallbackCode().
        val code = if (stock.type() == "stock") {
            stock.code()
        } else {
            stock.fallbackCode()
        }
        MiddlewareManager.watchlistProvider.topStock(TopStockRequest(code, WatchlistHelper.tabKey(tabId), AccountManager.accountId()), {
            // Launched in the view model's scope, so onSuccess runs without waiting for the local
            // pin or tab refresh.
            scope.launch { updateStockTabsOf(pinWatchlistStockResult(tabId, stock), tabId, stock) }
            onSuccess()
        }, {
            onError(it)
        })
    } else {
        // Runs the local pin through the single runner so pins don't overlap
        val result = singleRunner.use { pinWatchlistStockResult(tabId, stock) }
        // This branch invokes neither onSuccess nor onError.
        currentScope.updateStockTabsOf(result, tabId, stock)
    }
}
