/*
 * Carries areaCode, phone, captcha code and key, custType and the new password for a BizParams
 * body, all defaulting to empty strings.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * As in the email variant, the property password is written under the key newPassword.
 */
data class ResetLoginPasswordParams(
    @SerializedName("areaCode")
    val areaCode: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("newPassword")
    val password: String = "",
    @SerializedName("captchaCode")
    val captchaCode: String = "",
    @SerializedName("captchaKey")
    val captchaKey: String = "",
    @SerializedName("custType")
    val custType: String = "",
): BizParams()
