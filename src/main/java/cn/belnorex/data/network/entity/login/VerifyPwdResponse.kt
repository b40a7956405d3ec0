/*
 * Result of password verification, whose Data fields have private setters, so only reflective
 * deserialization can fill them.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 描述 : 校验密码接口返回数据
 */
class VerifyPwdResponse : BaseResponse<VerifyPwdResponse.Data>() {
    class Data {
        @SerializedName("email")
        var email: String? = null
            private set

        /**
         * Gson accepts either error_times or errortimes from the JSON, and the count stays a
         * String.
         */
        @SerializedName(value = "error_times", alternate = ["errortimes"])
        var errorTimes: String? = null
            private set

        @SerializedName("mobile")
        var mobile: String? = null
            private set
        var token: String? = null
            private set
    }
}
