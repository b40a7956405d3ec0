/*
 * The login response payload, holding the tokens, session and account identifiers for the
 * customer.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse

class TradeLoginResponse : BaseResponse<TradeLoginResponse.Data>() {

    /**
     * There is no SerializedName here, so each property name must match its JSON key exactly. That
     * is why snake_case and camelCase names are mixed.
     */
    data class Data(
        val access_token : String,
        val avatar : String,
        val client_id : String,
        val custEmail : String,
        val custId : String,
        val custPhone : String,
        val custType : String,
        val deviceCode : String,
        val expires_in : Int,
        val fundAccount : String,
        val insureAccount : String,
        val jti : String,
        val nickName : String,
        val openId : String,
        val quotToken : String,
        val refresh_token : RefreshToken,
        val sessionId : String,
        val tenant_id : String,
        val token_type : String,
        val tradeAccount : String
    )

    /**
     * refresh_token arrives as a nested object with its own expiration and value, unlike the
     * plain-string access_token.
     */
    data class RefreshToken(
        val expiration : String,
        val value : String
    )
}
