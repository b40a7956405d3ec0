/*
 * Gson reply type: BaseResponse carries Data, whose one field reads the JSON key status.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * SwitchResponse
 */
class SwitchResponse : BaseResponse<SwitchResponse.Data> () {

    /**
     * status is nullable text, not a number or enum.
     */
    class Data(
        @SerializedName("status")
        val status : String?,
    )
}
