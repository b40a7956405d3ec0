package app.asset.model

/**
 * The lists may be null. The hide flag and both lists are reassignable.
 */
class MarketAssetModel(
    val marketCode: String,
    var aggregatePositionHideEnable: Boolean,
    val totalTitleAsset: AssetItemModel,
    val totalAsset: AssetItemModel,
    val todayProfit: AssetItemModel,
    var assetModels: List<AssetItemModel>?,
    var stockPositionList: List<StockHoldingModel>?
)
