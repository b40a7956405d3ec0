/*
 * Request body pairing an unlockType with a password, which Gson writes under matching keys.
 */
package cn.belnorex.data.network.zeropocket.request.security

import com.google.gson.annotations.SerializedName

data class VerifyPwdRequest(
    @SerializedName("unlockType")
    val unlockType: String = "",
    @SerializedName("password")
    val password: String = ""
)
