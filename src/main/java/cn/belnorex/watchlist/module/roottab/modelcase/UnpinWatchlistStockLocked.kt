/*
 * Moves a stock to the slot of the last pinned entry in a tab and clears its topBox, then persists
 * the tab and returns a new TabGroupModel that is also stored in memoryModel. It returns null when
 * memory is missing or the stock is not in the tab.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel

// 取消置顶
internal suspend fun WatchlistModelCase.unpinWatchlistStockLocked(
    tabId: String,
    stock: WatchlistStockItemModel
): TabGroupModel? {
    // 如果没有内存对象，返回空
    val memory = this.memoryModel ?: return null

    // 标准化 tabId
    val trueTabId = WatchlistHelper.normalizeTabId(tabId)

    // 获取列表，如果有
    val stocks: MutableList<WatchlistStockItemModel> = ArrayList<WatchlistStockItemModel>().apply {
        addAll(memory.tabGroups[trueTabId].orEmpty())
    }

    // 找出当前 stock 所在的位置
    val index = stocks.indexOfFirst {
        it.unique == stock.unique
    }
    if (index < 0) {
        Logs.wtf("unique ${stock.unique} does not exist in the $tabId tab")
        return null
    }

    // 找到最后一个置顶的元素
    val lastTop = stocks.findLast { it.topBox == "1" }

    // 找到最后一个置顶元素的index位置
    val lastTopIndex = stocks.indexOf(lastTop)

    // 有位置才进行移动和设置topBox=0
    if (lastTopIndex != -1) {
        // The slot is taken before removal; e.g. with flags 1,1,1,0 and the stock at 0, the list
        // after removal is 1,1,0, and the stock goes in at 2, right after the remaining pinned
        // ones.
        stocks.add(lastTopIndex, stocks.removeAt(index))
        stocks[lastTopIndex].topBox = "0"
    }

    // 更新列表
    memory.tabGroups[trueTabId] = stocks

    // 生成需要持久化的内容
    val list = stocks.map { stock ->
        return@map if (stock.productType == "stock") {
            WatchlistHelper.toStockProduct(stock)
        } else {
            WatchlistHelper.toFundProduct(stock)
        }
    }

    // 更新持久模型
    storage.readEntity()?.let { entity ->
        entity.watchlistMap?.put(trueTabId, list)
        storage.replacePersistWatchlist(tabList = entity.tabList, watchlistMap = entity.watchlistMap)
    }
    return TabGroupModel(memory.tabs, memory.tabGroups).apply {
        memoryModel = this
    }
}
