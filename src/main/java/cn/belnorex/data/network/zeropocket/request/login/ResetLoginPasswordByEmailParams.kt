/*
 * Carries the email reset data, captcha code and key, and custType, all defaulting to empty
 * strings.
 */
package cn.belnorex.data.network.zeropocket.request.login

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

/**
 * The property password is serialized under the key newPassword, so the JSON key and the Kotlin
 * name differ for that field.
 */
data class ResetLoginPasswordByEmailParams(
    @SerializedName("newPassword")
    val password: String = "",
    @SerializedName("captchaCode")
    val captchaCode: String = "",
    @SerializedName("captchaKey")
    val captchaKey: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("custType")
    val custType: String = "",
): BizParams()
