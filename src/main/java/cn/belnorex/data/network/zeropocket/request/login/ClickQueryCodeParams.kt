/*
 * Holds area, phone, deviceFingerprint and sign for a BizParams request body; Gson writes each
 * under a key matching its property name, and each defaults to an empty string.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

class ClickQueryCodeParams(
    @SerializedName("area")
    val area: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("deviceFingerprint")
    val deviceFingerprint: String = "",
    @SerializedName("sign")
    val sign: String = "",
): BizParams()
