/*
 * Wraps the simulated block, where the tradeUrl key fills the property stockContestUrl.
 */
package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

class StockSimulatedResponse(
    @SerializedName("tradeUrl")
    val stockContestUrl: String?
)
