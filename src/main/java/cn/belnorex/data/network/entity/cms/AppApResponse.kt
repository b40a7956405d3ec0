/*
 * Gson payload with two nullable address strings, read from the JSON keys baseUrl and h5.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AppApResponse : BaseResponse<AppApResponse.Data>() {

    class Data(
        @SerializedName("baseUrl")
        val baseUrl: String?,
        @SerializedName("h5")
        val h5Url: String?
    )
}
