package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

/**
 * 描述 : 登录交易接口
 */
class TradeLoginReq(
        @SerializedName("uin")
        val uin: Long,

        @SerializedName("session")
        val session: String,

        @SerializedName("type")
        val type: Int,

        @SerializedName("auth")
        val auth: String,

        @SerializedName("expiration")
        val expiration: Int,

        @SerializedName("verify")
        val verification: String? = null,

        @SerializedName("auth-ver")
        val authVer: String? = null
)
