/*
 * Carries one row of a ranking list: price, change, turnover, volume and related ratios for a
 * single asset.
 */
package cn.belnorex.data.network.entity.market

/**
 * Every property is nullable and defaults to null, so any field may be absent. As a data class it
 * compares by value and supports copy.
 */
data class MlRankingData (
        val amplitude: Double? = null,
        val assetId: String? = null,
        val secStype: String? = null,

        val aum: Double? = null,
        val bidAskRate: Double? = null,
        val change: Double? = null,
        val changePct: Double? = null,
        val isDelay: Long? = null,

        val price: String? = null,
        val status: Long? = null,
        val stkName: String? = null,
        val totalTurnover: Double? = null,
        val totalVal: Double? = null,
        val totalVolume: Double? = null,
        val turnRate: Double? = null,
        val volumeRate: Double? = null
)
