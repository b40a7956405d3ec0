package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "brand" key.
 */
class StockBrandResponse(
    @SerializedName("homeUrl")
    val homeUrl: String?,
    @SerializedName("companyUrl")
    val companyUrl: String?
)
