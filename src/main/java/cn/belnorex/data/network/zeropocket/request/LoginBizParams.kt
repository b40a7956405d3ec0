package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

/**
 * 用於 0元 參數的封裝
 */
class LoginBizParams(
    @SerializedName(value = "certType") val certType: Int = 0,
    @SerializedName(value = "certCode") val certCode: String = "",
    @SerializedName(value = "pwd") val pwd: String = "",
    @SerializedName(value = "key") val key: String = "",
    @SerializedName(value = "deviceInfo") val deviceInfo: DeviceInfo, // device info
    @SerializedName(value = "sessionId") val sessionId: String = "" // app-session-id
) : BizParams()
