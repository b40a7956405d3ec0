/*
 * Holds one market's display items: title, total, today's profit and ratio, an optional status
 * item, detail items, positions and per-currency cash balances.
 */
package cn.belnorex.trade.model

import app.asset.model.AssetItem

class MarketAssetGroup(
    val marketCode: String,
    var aggregatePositionHideEnable: Boolean,
    val totalTitleAsset: AssetItem,
    val totalAsset: AssetItem,
    val todayProfit: AssetItem,
    val todayProfitRatio: AssetItem,
    var assetsStatus: AssetItem?,
    var assetModels: List<AssetItem>?,
    var stockPositionList: List<AssetOverview.StockPosition>?,
    var cashBalanceMap: LinkedHashMap<String, String>? = null
)
