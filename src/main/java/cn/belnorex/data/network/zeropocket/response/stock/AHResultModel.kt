/*
 * Holds one row of stock data, keeping every value as a String.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class AHResultModel(
    val assetId: String,
    val name: String,
    val price: String,
    val changePct: String,
    val stockType: String,
    val premiumRate: String,
)
