package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

/**
 * 描述 : 校验密码接口请求参数 V2版
 */
class VerifyPwdRequestV2(
        @SerializedName("oldpwd")
        private val oldPwd: String,
        @SerializedName("auth-ver")
        private val authVer: String?,
        @SerializedName("verify")
        private val verify: String?)
