/*
 * Models fund holdings in three nested levels: a Fund lists FundAsset entries, each listing
 * FundInfos. Every field has a default, so any of them can be built with no arguments.
 */
package cn.belnorex.data.network.zeropocket.response.trade

data class Fund(
    val fundAsset: List<FundAsset> = ArrayList(),
) {
    /**
     * Amounts stay as String; an absent value defaults to the empty string.
     */
    data class FundAsset(
        val available: String = "",
        val currency: String = "",
        val frozen: String = "",
        val totalYesterdayGainLoss: String = "",
        val fundInfos: List<FundInfos> = ArrayList(),
        val total: String = "",
        val totalCost: String = "",
        val totalMarketProfit: String = "",
        val totalMarketValue: String = "",
        val transited: String = "",
        val withdraw: String = "",
    )

    data class FundInfos(
        val currency: String = "",
        val gainLoss: String = "",
        val isin: String = "",
        val marketValue: String = "",
        val name: String = "",
        val productCode: String = "",
        val productId: String = "",
        val `return`: String = "",
        val yesterdayGainLoss: String = "",
        val yesterdayReturn: String = "",
        val regularPlanFlag: Int = 0,
    )
}
