/*
 * Typed response whose Data payload carries a single tradeAccount string, which Gson reads from
 * the JSON key of the same name.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BindOpenAccPhoneResponse : BaseResponse<BindOpenAccPhoneResponse.Data>() {

    data class Data(
        @SerializedName("tradeAccount")
        val tradeAccount: String
    )

}
