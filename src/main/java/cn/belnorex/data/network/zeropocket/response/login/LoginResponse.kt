/*
 * Describes the login reply for Gson: LoginResponse fills BaseResponse's type parameter with its
 * nested Data, which holds the token fields, the customer profile, a nested RefreshToken object
 * and an optional list of acct entries.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * desc : 登录相关返回
 */
class LoginResponse : BaseResponse<LoginResponse.Data>() {

    data class Data(
        @SerializedName("access_token")
        val access_token: String,

        val avatar: String,

        @SerializedName("client_id")
        val client_id: String,

        @SerializedName("custId")
        val custId: String,

        val custPhone: String,

        val custType: String,

        val deviceCode: String,

        @SerializedName("expires_in")
        val expires_in: Long,

        val funAccount: String,

        val insureAccount: String,

        val jti: String,

        val nickName: String,

        @SerializedName("openId")
        val openId: String,

        val quotToken: String,

        val realName: String,

        @SerializedName("refresh_token")
        val refresh_token: RefreshToken,

        @SerializedName("token_type")
        val token_type: String,

        @SerializedName("acctList")
        var acctList: List<acct>? = null,

        @SerializedName("status")
        var status: Int
    )

    /**
     * isCurrent is a String, not a Boolean, so callers compare its text.
     */
    data class acct(
        val tradeAccount: String,
        val acctType: String,
        val isCurrent: String,
        val fundAccount: String,
        val insureAccount: String,
        val companyName: String,
        val companyNameEn: String
    )

    /**
     * expiration stays an unparsed String.
     */
    data class RefreshToken(
        val expiration: String,
        val value: String
    )
}
