/*
 * Holds tradeAccount, the current password and newPassword as required Gson fields; unlike most
 * classes here it does not extend BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.login

import com.google.gson.annotations.SerializedName

class ModifyTradePwdReq(
    @SerializedName("tradeAccount")
    val tradeAccount: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("newPassword")
    val newPassword: String,
)
