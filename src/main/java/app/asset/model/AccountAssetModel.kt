/*
 * Holds one account's display values, defaulting to zero amounts in HKD, shown.
 */
package app.asset.model

class AccountAssetModel(
    val accountNumber: String = "",
    var totalAsset: String = "0.00",
    var yesterdayIncome: String = "0.00",
    var currency: String = "HKD",
    var isAssetVisible: Boolean = true
)
