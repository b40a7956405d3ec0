/*
 * Holds the captchaKey field that Gson reads from a fetch-2FA-code response.
 */
package cn.belnorex.data.network.zeropocket.response.security

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Fetch2FaCodeResponseData(
    @SerializedName("captchaKey")
    val captchaKey: String = "",
) : Serializable
