/*
 * Response whose payload reports an error count and a password status, both kept as nullable
 * strings exactly as received.
 */
package cn.belnorex.data.network.entity.openaccount

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckTradePwdResponse : BaseResponse<CheckTradePwdResponse.Data>() {
    class Data(
        @SerializedName("errortimes")
        val errorTimes: String?,
        @SerializedName("pwdstatus")
        val pwdStatus: String?
    )
}
