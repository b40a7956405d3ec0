/*
 * Gson model whose Data payload returns uin, salt and aver as nullable strings and loginid as a
 * nullable Long; aver is a String here, while the request sends it as a Long.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class CreateUserResponse : BaseResponse<CreateUserResponse.Data>() {
    class Data(
        @SerializedName("uin")
        val uin: String?,
        @SerializedName("salt")
        val salt: String?,
        @SerializedName("aver")
        val aver: String?,
        @SerializedName("loginid")
        val loginId: Long?,
    )
}
