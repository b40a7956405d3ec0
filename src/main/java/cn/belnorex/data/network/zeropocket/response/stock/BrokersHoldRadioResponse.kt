/*
 * Groups an asset's broker holding totals with nested BrokersData and TopFiveBroker entries.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BrokersHoldRadioResponse(
    val assetId: String,
    val holdingDate: String,
    val totalShareRatio: Double,
    val totalBrokerAmount: String,
    val data: BrokersData,
    val topFiveBroker: List<TopFiveBroker>
)
