package cn.belnorex.data.network.zeropocket.request

import com.google.gson.annotations.SerializedName

/**
 * 登录绑定手机号
 */
data class LoginBindPhoneRequest(
    @SerializedName(value = "area") val areaCode: String = "",     // 区号
    @SerializedName(value = "phone") val phone: String = "",        //手机号
    @SerializedName(value = "captcha") val captchaCode: String = "", // 验证码
    @SerializedName(value = "captchaKey") val captchaKey: String = "", // 验证码key
) : BizParams()
