/*
 * Typed response whose Data payload carries a single captchaKey string, which Gson reads from the
 * key of that name.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class ChangeTradeAccountResponse : BaseResponse<ChangeTradeAccountResponse.Data>() {
    /**
     * The only parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps that
     * default when the key is absent.
     */
    data class Data(
        @SerializedName("captchaKey")
        val captchaKey: String = ""
    )
}
