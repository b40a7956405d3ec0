/*
 * Repeats a subset of the AssetsSheetResponseItem fields. All of them are nullable, so absent JSON
 * keys simply stay null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BalanceStatementModel (
    val assetDebtRatio: String?,
    val reportDesc: String?,
    val reportType: String?,
    val totalAssets: String?,
    val totalAssetsDesc: String?,
    val totalDebts: String?,
    val totalDebtsDesc: String?,
    val yearEnd: String?,
)
