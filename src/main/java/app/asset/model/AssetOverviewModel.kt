/*
 * Groups a formatted total, its asset rows, and holding counts keyed by kind.
 */
package app.asset.model

class AssetOverviewModel(
    val totalAsset: String = "--",
    val assetModels: List<AssetItem>,
    val holdingCountMap: Map<String, Int>
)
