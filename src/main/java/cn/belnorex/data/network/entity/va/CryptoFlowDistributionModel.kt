/*
 * Splits one asset's money flow into inflow and outflow by order size (super-large, large, mid,
 * small), alongside totals, turnover and a ticker count; every field is nullable.
 */
package cn.belnorex.data.network.entity.va

data class CryptoFlowDistributionModel(
    val assetId: String? = null,
    val ts: Long? = null,
    val superLargeOrderIn: Double? = null,
    val largeOrderIn: Double? = null,
    val midOrderIn: Double? = null,
    val smallOrderIn: Double? = null,
    val superLargeOrderOut: Double? = null,
    val largeOrderOut: Double? = null,
    val midOrderOut: Double? = null,
    val smallOrderOut: Double? = null,
    val totalIn: Double? = null,
    val totalOut: Double? = null,
    val turnover: Double? = null,
    val tickerCount: Int? = null
)
