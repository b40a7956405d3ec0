/*
 * Search response whose payload wraps the matched stocks under the "stks" key, and that list may
 * be null.
 */
package cn.belnorex.data.network.zeropocket.response.search

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class StockSearchResponse : BaseResponse<StockSearchResponse.Data>() {
    data class Data(
        @SerializedName("stks")
        val stks: List<StockSearchItem>?
    )
}
