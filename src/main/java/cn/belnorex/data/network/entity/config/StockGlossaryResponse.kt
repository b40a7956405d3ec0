/*
 * Carries the three nullable URLs parsed from the stock configuration's glossary block, each
 * matched by its annotated key.
 */
package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

class StockGlossaryResponse(
    @SerializedName("dailyStatementUrl")
    val dailyStatementUrl: String?,
    @SerializedName("orderUrl")
    val orderUrl: String?,
    @SerializedName("positionUrl")
    val positionUrl: String?
)
