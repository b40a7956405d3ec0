/*
 * Applies a top-stock change for one stock in a tab, and picks one of two paths depending on
 * whether the user protocol is agreed. If it is agreed, a request goes through the watchlist
 * provider, and its success callback fetches the watchlist again before it updates the tabs and
 * calls onSuccess. Otherwise, modelCase.unpinStock runs under singleRunner, and the tabs are
 * updated on the caller's scope.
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

class UnpinWatchlistStockTask(
    private val stock: WatchlistStock,
    private val tabId: String,
    private val model: WatchlistTabViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        Logs.info("start stick unique ${stock.uniqueKey()} at $tabId tab")
        val protocol = MiddlewareManager.userProtocol
        if (protocol.isAgreed) {
            MiddlewareManager.watchlistProvider.topStock(
                TopStockRequest(
                    if (stock.type() == "stock") stock.code() else stock.fallbackCode(),
                    WatchlistHelper.groupId(tabId),
                    AccountManager.userId()
                ),
                {
                    // The success path runs in a new coroutine in the view model's scope, so run
                    // can return before the refetch and onSuccess finish.
                    model.scope.launch {
                        // 获取一次自选
                        val result = model.modelCase.fetchWatchlist()
                        model.updateStockTabsOf(this, result, tabId, stock)
                        onSuccess()
                    }
                },
                { onError(it) }
            )
        } else {
            // This branch calls neither onSuccess nor onError.
            val result = model.singleRunner.run {
                model.modelCase.unpinStock(tabId, stock)
            }
            model.updateStockTabsOf(coroutineScope, result, tabId, stock)
        }
    }
}
