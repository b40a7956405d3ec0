/*
 * ReBindAccountRequest parameters: area code and phone paired with the captcha code and key; every
 * field defaults to an empty string.
 */
package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

data class ReBindAccountParams(
        @SerializedName("areaCode")
        val areaCode: String = "",
        @SerializedName("phone")
        val phone: String = "",
        @SerializedName("captchaCode")
        val captchaCode: String = "",
        @SerializedName("captchaKey")
        val captchaKey: String = "") : BizParams()
