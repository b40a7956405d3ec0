/*
 * Parameters Gson parses to start a trade action: a request URL, method and params, a failure
 * page, display texts in ParamDisplayInfo, and settings for account display, biometrics and 2FA
 * mode.
 */
package cn.belnorex.data.network.entity.jockey

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class ParamBeginTradeAction(
    @SerializedName("URL")
    val url: String?,

    @SerializedName("method")
    val method: String?,

    @SerializedName("params")
    val params: JsonElement?,

    @SerializedName("failedPage")
    val failedPage: String?,

    @SerializedName("displayInfo")
    val displayInfo: ParamDisplayInfo?,

    @SerializedName("accountInfoShowMode")
    val accountInfoModel: Int?,

    @SerializedName("supportBiometrics")
    val supportBiometrics: Boolean?,

    @SerializedName("verify2FAMode")
    val verify2FAMode: String?
)
