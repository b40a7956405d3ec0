/*
 * Login response. Strict success needs code "0" with both session and rndkey present, while email
 * and the error count stay optional.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class LoginResponse : BaseResponse<LoginResponse.Data>() {
    override fun isStrictSuccess(): Boolean {
        return code == "0" && data?.session != null && data?.rndkey != null
    }

    class Data {
        var session: String? = null
            private set
        var rndkey: String? = null
            private set
        var email: String? = null
            private set

        /**
         * JSON key "error_times" arrives here as a string, not a number.
         */
        @SerializedName("error_times")
        var errorTimes: String? = null
            private set

    }
}
