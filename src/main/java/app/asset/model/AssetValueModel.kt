/*
 * Mutable set of asset display strings, each starting as "--".
 */
package app.asset.model

class AssetValueModel {
    var totalAsset: String = "--"
    var yesterdayIncome: String = "--"
    var cashBalance: String = "--"
    var totalProfit: String = "--"
    var holdingCount: String = "--"
}
