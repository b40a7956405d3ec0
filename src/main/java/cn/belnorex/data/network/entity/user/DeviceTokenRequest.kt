/*
 * Request body carrying a device token with device, language and platform details; action takes
 * one of the companion constants, 1 or 2.
 */
package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

class DeviceTokenRequest(
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("uin")
    val uin: String?,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("action")
    val action: Int,
    @SerializedName("devicename")
    val deviceName: String,
    @SerializedName("devicemodel")
    val deviceModel: String,
    @SerializedName("c_platform")
    val platform: Int
) {

    companion object {
        const val ACTION_REGISTER = 1
        const val ACTION_UNREGISTER = 2
    }
    /**
     * Gson writes private fields too, so every request includes productId "01".
     */
    @SerializedName("productId")
    private val productId = "01"
}
