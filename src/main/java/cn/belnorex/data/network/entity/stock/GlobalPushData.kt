/*
 * Push-settings body; Kotlin callers must pass sw, while times, mode and ch default to 2, 1 and
 * "app".
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class GlobalPushData(
    @SerializedName("sw") val sw: Int,
    @SerializedName("times") val times: Int = 2,
    @SerializedName("mode") val mode: Int = 1,
    @SerializedName("ch") val ch: String = "app"
)
