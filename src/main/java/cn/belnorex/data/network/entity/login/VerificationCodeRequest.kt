package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

/**
 * 描述 : 发送验证码实体
 */
class VerificationCodeRequest(
        @SerializedName("loginname")
        val registerName: String,

        @SerializedName("verificationCode")
        val verificationCode: String,

        val verificationType: Int?
)
