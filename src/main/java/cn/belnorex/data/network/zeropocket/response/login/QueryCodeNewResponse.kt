/*
 * Wraps the pre-login query reply in BaseResponse; its Data carries one field, captchaKey, read
 * from the JSON key of the same name.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 登录前查询（新）返回参数
 */
class QueryCodeNewResponse : BaseResponse<QueryCodeNewResponse.Data>() {
    data class Data(
        @SerializedName("captchaKey")
        val captchaKey: String = ""
    )
}
