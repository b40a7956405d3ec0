/*
 * Converts each tab group's items into stock or fund products, wraps them with the tracker's
 * current version and the tabs into a response, and hands it to storage for persisting.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import watchlist.WatchlistItem
import watchlist.WatchlistResponse

/** 将合并结果写入本地DB */
internal suspend fun WatchlistModelCase.performMerge(netResultModel: TabGroupModel): TabGroupModel {

    val stocks = mutableMapOf<String, List<WatchlistItem?>?>()
    netResultModel.tabGroups.forEach {
        val _list = it.value.map { item ->
            if (item.productType == "stock") {
                WatchlistHelper.toStockProduct(item)
            } else {
                WatchlistHelper.toFundProduct(item)
            }
        }
        stocks[it.key] = _list
    }

    val protobuf = WatchlistResponse(
        AnalyticsTracker.currentVersion(),
        stocks,
        netResultModel.tabs
    )
    storage.mergePersistWatchlist(protobuf)
    // Returns the input model unchanged.
    return netResultModel
}
