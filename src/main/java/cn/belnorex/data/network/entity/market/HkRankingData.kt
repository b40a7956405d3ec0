/*
 * Holds one ranking row of quote fields. Every field is nullable and defaults to null, so callers
 * must handle absent values. Price is kept as a string and the other figures as numbers.
 */
package cn.belnorex.data.network.entity.market

data class HkRankingData(
    val amplitude: Double? = null,
    val assetId: String? = null,
    val secStype: String? = null,
    val aum: Double? = null,
    val bidAskRate: Double? = null,
    val change: Double? = null,
    val changePct: Double? = null,
    val isDelay: Int? = null,
    val price: String? = null,
    val status: Long? = null,
    val stkName: String? = null,
    val totalTurnover: Double? = null,
    val totalVal: Double? = null,
    val totalVolume: Double? = null,
    val turnRate: Double? = null,
    val volumeRate: Double? = null,
)
