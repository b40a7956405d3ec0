/*
 * Merges updated stock items into the locally persisted watchlist and saves the result through
 * storage, which returns the stored response. Each persisted item is matched by its unique key. A
 * match is rebuilt from the updated data, and anything unmatched is kept. Tabs keep their order
 * and keys.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel
import watchlist.WatchlistItem
import watchlist.WatchlistResponse

internal suspend fun WatchlistModelCase.runUpdatePersistStockInfo(
    localPersist: WatchlistResponse?,
    updatedStockMap: Map<String, WatchlistStockItemModel>
): WatchlistResponse? {
    // Filled tab by tab. If there is no persisted watchlist, an empty map is saved along with a
    // null tab list.
    val watchlistMap = mutableMapOf<String, List<WatchlistItem?>?>()
    localPersist?.watchlistMap?.forEach { (tab, values) ->
        val newValues = values?.asSequence()?.filterNotNull()?.map { item ->
            val targetItem = updatedStockMap[item.unique ?: ""]
            if (targetItem != null) {
                val chinese = item.stockInfo?.chineseName
                val traditional = item.stockInfo?.traditionalName
                val english = targetItem.stockEnName
                val chineseNew: String?
                val traditionalNew: String?
                if (LocaleUtils.isSimplified()) {
                    chineseNew = targetItem.stockCnName
                    traditionalNew = traditional
                } else if (LocaleUtils.isTraditional()) {
                    chineseNew = chinese
                    traditionalNew = targetItem.stockCnName
                } else {
                    chineseNew = chinese
                    traditionalNew = traditional
                }
                // Both entities are built, but the product type picks just one. The persisted
                // topBox is carried into each.
                val stockInfo = StockBasicEntity(targetItem.marketCode, targetItem.stockCode, targetItem.stockType, chineseNew, traditionalNew, english, item.topBox)
                val fundInfo = FundBasicEntity(targetItem.isin, targetItem.productId, chineseNew, traditionalNew, english, targetItem.currency, targetItem.marketCode, item.topBox)
                if (item.productType == "stock") {
                    // The remind flag is written as "1" or "0" from priceRemindValid, and the key
                    // comes from stockMark.
                    WatchlistItem(topBox = stockInfo.topBox, stockInfo = stockInfo, isRemind = if (targetItem.priceRemindValid) "1" else "0", productType = "stock", unique = stockInfo.stockMark)
                } else {
                    WatchlistItem(topBox = fundInfo.topBox, isRemind = null, productType = "fund", unique = fundInfo.productId, fundInfo = fundInfo)
                }
            } else {
                item
            }
        }?.toList() ?: emptyList()
        watchlistMap[tab] = newValues
    }
    return storage.replacePersistWatchlist(
        tabList = localPersist?.tabList,
        watchlistMap = watchlistMap
    )
}
