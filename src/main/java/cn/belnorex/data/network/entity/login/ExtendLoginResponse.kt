/*
 * Response to a login extension. Strict success needs code "0" and both uin and session, while
 * maxage stays optional and is parsed as a string.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class ExtendLoginResponse : BaseResponse<ExtendLoginResponse.Data>() {

    override fun isStrictSuccess(): Boolean {
        return code == "0" && data?.uin != null && data?.session != null
    }

    class Data(
        @SerializedName("uin") val uin: String?,
        @SerializedName("session") val session: String?,
        @SerializedName("maxage") val maxAge: String?
    ) {
    }
}
