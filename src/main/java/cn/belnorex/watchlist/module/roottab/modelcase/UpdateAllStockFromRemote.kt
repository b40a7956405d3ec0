/*
 * Refreshes quotes for a newly built watchlist model and installs it as memoryModel. Each local
 * stock is replaced by a clone of its remote quote that keeps the local flags. The result goes
 * through performMerge, and the merged model is compared with the old memoryModel before the new
 * one replaces it.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel

// 用远程行情更新新的自选模型，合并后设置到内存中
suspend fun WatchlistModelCase.updateAllStockFromRemote(
    portfolioList: ArrayList<Portfolio>,
    newStockModel: TabGroupModel,
) {
    if (portfolioList.size <= 0) {
        // 没有自选股则直接使用新stockModel
        this.memoryModel = newStockModel
        return
    }

    // 远程接口获取请求stock（获取最新数据）
    val queryQutoRequest = QueryQuoteRequest(
        version = AnalyticsTracker.getUniqueId(),
        portfolio = portfolioList,
        tabClass = 1
    )

    // 请求行情
    val stockListSetFromRemote = this.queryWatchlistStockQuote(queryQutoRequest)

    // 将所有的stock做成一个map
    val remoteStockSet = stockListSetFromRemote.associateBy { it.unique }

    // 用远程的stock替换新stock中的同一只，保留本地的置顶等标记
    val mergedTabGroups = newStockModel.tabGroups

    // mergedTabGroups is the same map as newStockModel.tabGroups, so this loop rewrites
    // newStockModel itself. Null entries are dropped, and stocks with no remote match stay as they
    // were.
    for ((tabId, stockList) in mergedTabGroups) {
        val newStockList = stockList
            .asSequence()
            .filterNotNull()
            .map { localStockModel ->
                val remoteStockModel = remoteStockSet.get(localStockModel.unique)?.clone()?.apply {
                    topBox = localStockModel.topBox
                    specialFocus = localStockModel.specialFocus
                    isPosition = localStockModel.isPosition
                    isRemind = localStockModel.isRemind
                }

                if (remoteStockModel == null) {
                    localStockModel
                } else {
                    remoteStockModel
                }
            }
            .toList()

        mergedTabGroups[tabId] = newStockList
    }

    // 进行本地数据合并
    val mergedTabGroupModel = this.performMerge(
        netResultModel = newStockModel
    )

    // 对比当前内存对象与合并后的数据
    WatchlistHelper.processWatchlistValueChange(
        this.memoryModel,
        mergedTabGroupModel
    )

    // 设置到内存中
    this.memoryModel = newStockModel
}
