/*
 * Runs queued behind earlier work through runner.afterPrevious and moves one stock to the end of
 * its pinned (topBox "1") or unpinned section within one tab. It copies that tab's list from
 * memoryModel, saves the new order to storage and then replaces memoryModel. Null means nothing
 * changed: there is no memory model, the stock is missing, or it is already last in its section.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel

/**
 * 排队执行：将股票移动到所在置顶/非置顶分组的末尾，并持久化
 */
suspend fun WatchlistModelCase.endWatchlistStock(
    tabId: String,
    stock: WatchlistStockItemModel
): TabGroupModel? {
    return runner.afterPrevious {
        val tabGroupModel = memoryModel ?: return@afterPrevious null
        val tabIdForMap = WatchlistHelper.normalizeTabId(tabId)

        val stockList = ArrayList<WatchlistStockItemModel>()
        stockList.addAll(tabGroupModel.tabGroups[tabIdForMap].orEmpty())

        val oldIndex = stockList.indexOfFirst { it.unique == stock.unique }
        if (oldIndex < 0) {
            Logs.wtf("unique ${stock.unique} does not exist in the $tabId tab")
            return@afterPrevious null
        }

        // firstTopIndex is the index of the last pinned item and lastTopIndex is the index of the
        // last unpinned item; each is -1 when that section is empty.
        val firstTopIndex = stockList.indexOf(stockList.findLast { it.topBox == "1" })
        val lastTopIndex = stockList.indexOf(stockList.findLast { it.topBox != "1" })

        // The stock is already the last item of its section, so nothing is reordered or saved.
        if (oldIndex == firstTopIndex || oldIndex == lastTopIndex) {
            return@afterPrevious null
        }

        val endIndex = when (stockList[oldIndex].topBox == "1") {
            true -> firstTopIndex
            else -> lastTopIndex
        }
        if (endIndex != -1) {
            // Removing first shifts the target left by one, so the item lands after the old last
            // item; for [P0,P1,N2], moving P0 to index 1 gives [P1,P0,N2].
            val item = stockList.removeAt(oldIndex)
            stockList.add(endIndex, item)
        }

        tabGroupModel.tabGroups[tabIdForMap] = stockList

        val portfolioList = stockList.map {
            if (it.productType == "stock") {
                WatchlistHelper.toStockProduct(it)
            } else {
                WatchlistHelper.toFundProduct(it)
            }
        }
        // Storage is written only when a stored entity exists, but memoryModel is replaced either
        // way.
        storage.readEntity()?.also { entity ->
            entity.watchlistMap?.put(tabIdForMap, portfolioList)
            storage.replacePersistWatchlist(tabList = entity.tabList, watchlistMap = entity.watchlistMap)
        }

        TabGroupModel(tabGroupModel.tabs, tabGroupModel.tabGroups).also { memoryModel = it }
    }
}
