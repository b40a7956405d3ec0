/*
 * Response to a user check whose data carries the uin and salt, plus activation flags, aver and a
 * login id. isStrictSuccess accepts the response only when code is "0" and both uin and salt are
 * present. The Data helpers turn the raw integer flags into booleans.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckUserResponse : BaseResponse<CheckUserResponse.Data>() {

    override fun isStrictSuccess(): Boolean {
        return code == "0" && data?.uin != null && data?.salt != null
    }

    class Data {
        var uin: String? = null
            private set

        var salt: String? = null
            private set

        /**
         * 1：邮箱已激活
         */
        @SerializedName("active")
        var emailActive: Int? = null
            private set

        /**
         * 1:身份证激活
         */
        @SerializedName("id_type")
        var idType: Int? = null
            private set

        var aver: Int? = null
            private set

        /**
         * Parsed as a Long from JSON key "loginid", and null when the key is absent.
         */
        @SerializedName("loginid")
        var loginId: Long? = null
            private set

        /**
         * Returns true only for exactly 1, so a null flag or any other value gives false.
         */
        fun isEmailActivated(): Boolean {
            return emailActive == 1
        }

        fun isIdActivated(): Boolean {
            return idType == 1
        }
    }
}
