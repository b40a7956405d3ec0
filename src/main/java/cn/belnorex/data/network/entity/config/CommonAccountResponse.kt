package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "account" key.
 */
class CommonAccountResponse(
    @SerializedName("openAccountUrl")
    val openAccountUrl: String?,
    @SerializedName("verificationUrl")
    val verificationUrl: String?,
    @SerializedName("witnessUrl")
    val witnessUrl: String?
)
