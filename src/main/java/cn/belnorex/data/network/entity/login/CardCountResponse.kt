/*
 * Response whose data holds a card count, which Gson parses as a nullable string rather than a
 * number.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class CardCountResponse : BaseResponse<CardCountResponse.Data>() {
    class Data(
        @SerializedName("count")
        val count: String?
    )
}
