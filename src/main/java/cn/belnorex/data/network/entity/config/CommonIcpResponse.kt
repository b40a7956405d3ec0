package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "icp" key.
 */
class CommonIcpResponse(
    @SerializedName("entrance")
    val entrance: String?,
    @SerializedName("recordUrl")
    val recordUrl: String?
)
