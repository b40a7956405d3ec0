/*
 * Response whose payload is the sign-in status as a nullable Int code; an absent key yields null.
 */
package cn.belnorex.data.network.entity.mine

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class SignInStatusResponse : BaseResponse<SignInStatusResponse.Data>() {

    class Data(
        /**
         * 签到状态
         */
        @SerializedName("status")
        val status: Int?
    )
}
