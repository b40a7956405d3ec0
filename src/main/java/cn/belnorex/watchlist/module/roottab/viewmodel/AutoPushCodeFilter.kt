/*
 * Keeps a stock only when WatchlistHelper allows auto push for the model's tab, its market and its
 * code, and its type is exactly "stock".
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal class AutoPushCodeFilter(
    private val model: WatchlistBaseViewModel,
) : (WatchlistStock) -> Boolean {
    override fun invoke(stock: WatchlistStock): Boolean {
        return WatchlistHelper.isAutoPushable(
            model.tabId,
            stock.market,
            stock.code
        ) && stock.type == "stock"
    }
}
