/*
 * Describes one report entry of asset and debt totals. Only assetDebtRatio may be null, and
 * amounts arrive as strings while exchangeRate is an Int.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class AssetsSheetResponseItem(
    val assetDebtRatio: String?,
    val currency: String,
    val exchangeRate: Int,
    val reportDesc: String,
    val reportType: String,
    val symbol: String,
    val totalAssets: String,
    val totalAssetsDesc: String,
    val totalAssetsValue: String,
    val totalDebts: String,
    val totalDebtsDesc: String,
    val totalDebtsValue: String,
    val unit: String,
    val yearEnd: String
)
