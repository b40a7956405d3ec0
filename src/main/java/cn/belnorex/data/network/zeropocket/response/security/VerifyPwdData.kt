/*
 * Gson fills these four fields from JSON by their serialized names. The Kotlin defaults apply when
 * the object is built without arguments.
 */
package cn.belnorex.data.network.zeropocket.response.security

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VerifyPwdData(
    @SerializedName("need2fa")
    val need2fa: Boolean = false,
    @SerializedName("tradePhone")
    val tradePhone: String = "",
    @SerializedName("captchaKey")
    val captchaKey: String = "",
    @SerializedName("tradeToken")
    val tradeToken: String = "",
) : Serializable
