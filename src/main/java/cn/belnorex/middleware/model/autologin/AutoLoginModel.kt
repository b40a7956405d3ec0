/*
 * Gson-mapped auto-login settings: whether it is on, which verification it uses, and the
 * background time limit.
 */
package cn.belnorex.middleware.model.autologin

import com.google.gson.annotations.SerializedName

class AutoLoginModel(
    @SerializedName("autoLoginSwitch")
    val autoLoginSwitch: Boolean,
    @SerializedName("autoLoginVerifyType")
    val autoLoginVerifyType: AutoLoginVerifyType,
    @SerializedName("timeDurationInBackground") //超过后后台退出前台后需要自动登录操作
    val timeDurationInBackground: Long
)
