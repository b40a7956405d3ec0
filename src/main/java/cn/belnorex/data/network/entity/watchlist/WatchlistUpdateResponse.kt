/*
 * Reads only the version string returned after an update, inside BaseResponse's envelope; it is
 * null when the key is missing.
 */
package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class WatchlistUpdateResponse : BaseResponse<WatchlistUpdateResponse.Data>() {

    class Data(
        @SerializedName("version")
        val version: String?
    )

}
