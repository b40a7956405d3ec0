/*
 * Refreshes one cached watchlist tab from a freshly fetched portfolio list and then publishes it.
 * Existing items are keyed by unique and matched by each stock's productId, or by its stockCode
 * when productId is null. Matched items get the stock's topBox. The rebuilt list then goes through
 * performMerge, is wrapped in a new TabGroupModel, and uploadWatchlistNotifyBlock is called on the
 * main dispatcher.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WatchlistModelCase.uploadWatchlistLocal(tabId: String,stocks:MutableList<Portfolio>) {
    val memory = this.memoryModel ?: return
    Logs.wtf("start to update local watchlist, tabId = ${tabId},  list size = ${stocks.size}")
    val key = WatchlistHelper.normalizeTabId(tabId).let {
        it
    }
    // 把每次获取到的数据都缓存到model中
    // 要将最新的top信息更新到model中
    val newtop = mutableListOf<WatchlistStockItemModel>()
    // The new order follows stocks, and stocks with no existing item are dropped; if the tab has
    // no group yet, apply still runs and stores an empty list.
    val cache = memory.tabGroups[key]?.associateBy { item ->
        item.unique
    }.apply {
        stocks.forEach {
            val productId = it.productId ?: it.stockCode.orEmpty()
            val item = this?.get(productId)
            if (item != null) {
                item.topBox = it.topBox.orEmpty()
                newtop.add(item)
            }
        }
        memory.tabGroups[key] = newtop
    }

    performMerge(memory)
    this.memoryModel = TabGroupModel(memory.tabs, memory.tabGroups)
    // 通知更新
    withContext(Dispatchers.Main.immediate) {
        uploadWatchlistNotifyBlock()
    }

    Logs.wtf("update local watchlist success, size = ${stocks.size}")
}
