/*
 * Pairs the buy and sell broker lists for one assetId and date interval.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BuyOrSaleBrokersResponse(
    val assetId: String,
    val buyData: List<BrokersBuyData>,
    val dateInterval: String,
    val sellData: List<BrokersSellData>,
    val updateDate: String
)
