/*
 * Holds tradeAccount and newPassword, both required, with no field for the current password.
 */
package cn.belnorex.data.network.zeropocket.request.login

import com.google.gson.annotations.SerializedName

class ReSetTradePwdReq(@SerializedName("tradeAccount") val tradeAccount: String,
                       @SerializedName("newPassword") val newPassword: String
)
