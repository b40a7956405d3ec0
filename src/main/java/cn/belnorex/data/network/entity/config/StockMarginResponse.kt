/*
 * Holds the margin block's two nullable URLs, read by their annotated JSON keys.
 */
package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

class StockMarginResponse(
    @SerializedName("upgradeUrl")
    val upgradeUrl: String?,
    @SerializedName("quotaUrl")
    val quotaUrl: String?
)
