/*
 * Per-market block with title, total and today-profit rows, replaceable row and stock lists, and a
 * mutable hide flag.
 */
package app.asset.model

class MarketAssetModel(
    val marketCode: String,
    var aggregatePositionHideEnable: Boolean,
    val totalTitleAsset: AssetItem,
    val totalAsset: AssetItem,
    val todayProfit: AssetItem,
    var assetModels: List<AssetItem>?,
    var stockPositionList: List<StockHoldingModel>?
)
