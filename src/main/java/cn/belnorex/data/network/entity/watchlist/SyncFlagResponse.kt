/*
 * Gson reply type: BaseResponse wraps Data, which exposes the JSON key flag.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * SyncFlagResponse
 */
class SyncFlagResponse : BaseResponse<SyncFlagResponse.Data> () {

    /**
     * flag is compared as the text "1" or "0", not as a number.
     */
    class Data(
        @SerializedName("flag")
        val flag: String?, // 1/0
    )
}
