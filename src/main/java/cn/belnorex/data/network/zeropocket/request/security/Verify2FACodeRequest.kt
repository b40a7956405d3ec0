/*
 * Request body for checking a 2FA captcha, with sceneType, captcha, captchaKey and cancel2fa
 * strings, each written by Gson under its own name.
 */
package cn.belnorex.data.network.zeropocket.request.security

import com.google.gson.annotations.SerializedName

data class Verify2FACodeRequest(
    @SerializedName("sceneType")
    val sceneType: String = "", // 使用2FA的场景
    @SerializedName("captcha")
    val captcha: String = "",
    @SerializedName("captchaKey")
    val captchaKey: String = "",
    @SerializedName("cancel2fa")//是否取消2fa弹窗
    val cancel2fa: String = ""
)
