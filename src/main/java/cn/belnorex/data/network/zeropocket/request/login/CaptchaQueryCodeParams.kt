/*
 * Business parameters carrying area, phone and captchaVerification under their annotated JSON
 * keys, each empty by default.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so it has no generated equals or copy.
 */
class CaptchaQueryCodeParams(
    @SerializedName("area")
    val area: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("captchaVerification")
    val captchaVerification: String = ""
) : BizParams()
