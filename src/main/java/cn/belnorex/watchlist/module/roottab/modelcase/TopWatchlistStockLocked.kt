/*
 * Moves one stock up within a tab's list in memory, writes the reordered tab to storage, and
 * returns a fresh TabGroupModel that also becomes memoryModel. It works on a copy of the tab list,
 * finds the stock by unique, picks a target slot from the topBox flags, and returns null when
 * memory is missing, the stock is absent or no move is needed.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel

// 置顶
internal suspend fun WatchlistModelCase.topWatchlistStockLocked(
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

    // 找到第一个没有置顶的元素
    val firstNotTop = stocks.firstOrNull { it.topBox != "1" }

    // 找到第一个没有置顶的元素的index位置
    val firstNotTopIndex = stocks.indexOf(firstNotTop)

    // 已在首位，或已在未置顶组的首位，不需要移动
    if (index == 0 || index == firstNotTopIndex) {
        return null
    }

    // 已置顶的移到最前，否则移到未置顶组的首位
    val topPosition = if (stocks[index].topBox == "1") 0 else firstNotTopIndex

    // 判断置顶的位置
    if (topPosition != -1) {
        // Removing first does not shift the target, because index always lies after topPosition
        // here; e.g. with flags 1,1,0,0, an unpinned stock at 3 moves to 2, and a pinned stock at
        // 1 moves to 0.
        stocks.add(topPosition, stocks.removeAt(index))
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
