/*
 * Carries one fund's listing details; only id and stockCode are non-null, so every other field may
 * be null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class FundCorp(
    val company: String?,
    val fundName: String?,
    val assetName: String?,
    val id: Long,
    val listedDate: String?,
    val ratefreQuency: String?,
    val stockCode: String,
    val targetIndexName: String?,
    val totalFeeRatio: String?,
    val tradingCurrency: String?,
)
