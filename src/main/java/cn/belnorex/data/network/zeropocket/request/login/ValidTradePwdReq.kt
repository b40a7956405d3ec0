/*
 * Holds tradeAccount and password, both required, serialized under matching Gson keys.
 */
package cn.belnorex.data.network.zeropocket.request.login

import com.google.gson.annotations.SerializedName

class ValidTradePwdReq(@SerializedName("tradeAccount") val tradeAccount: String,
                       @SerializedName("password") val password: String)
