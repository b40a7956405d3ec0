/*
 * Typed response whose Data payload holds a status string. Data also extends the request-package
 * BizParams, so it can be passed wherever a BizParams is expected.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

class CheckPhoneLoginResponse : BaseResponse<CheckPhoneLoginResponse.Data>() {

    data class Data(
        @SerializedName("status")
        val status: String
    ) : BizParams()
}
