/*
 * ReBindEmailRequest parameters: email plus captcha code and key, each serialized under its own
 * name and defaulting to empty.
 */
package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

data class ReBindEmailParams(
        @SerializedName("email")
        val email: String = "",
        @SerializedName("captchaCode")
        val captchaCode: String = "",
        @SerializedName("captchaKey")
        val captchaKey: String = ""
) : BizParams()
