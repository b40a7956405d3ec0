/*
 * Gson reply type: BaseResponse carries Data with the watchlist version as a nullable string.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * WatchListVersionResponse
 */
class WatchListVersionResponse : BaseResponse<WatchListVersionResponse.Data> () {

    /**
     * Kept as a String to match the version fields sent in the request classes.
     */
    class Data(
        @SerializedName("version")
        val version: String?,
    )
}
