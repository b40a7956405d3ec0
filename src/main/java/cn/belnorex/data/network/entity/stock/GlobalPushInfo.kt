/*
 * Parsed push settings; unlike the Int request fields, times, sw and mode arrive here as nullable
 * Strings.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class GlobalPushInfo(
    @SerializedName("times") val times: String?,
    @SerializedName("sw") val sw: String?,
    @SerializedName("mode") val mode: String?
)
