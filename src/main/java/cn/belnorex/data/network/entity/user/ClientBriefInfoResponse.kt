/*
 * Gson model for a client's names, email, type and allowad flag, carried as the BaseResponse
 * payload.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class ClientBriefInfoResponse :
    BaseResponse<ClientBriefInfoResponse.Data>() {
    /**
     * The allowAD default of 0 applies only when Kotlin code calls the constructor. Gson's
     * reflective parsing does not run it by default, so a missing allowad key can leave the field
     * null.
     */
    class Data(
        @SerializedName("chinesename")
        val chineseName: String?,
        @SerializedName("firstname")
        val firstName: String?,
        @SerializedName("lastname")
        val lastName: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("englishname")
        val englishName: String?,
        @SerializedName("clientname")
        val clientName: String?,
        @SerializedName("allowad")
        val allowAD: Int? = 0,
    )
}
