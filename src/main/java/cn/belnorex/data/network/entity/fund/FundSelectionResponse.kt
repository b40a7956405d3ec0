/*
 * Maps a paged fund selection payload: Data gives start, count and the item list under "pages",
 * and each item carries a product id, name, asset class and subclass, and a _1yr string.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundSelectionResponse : BaseResponse<FundSelectionResponse.Data>() {

    /**
     * Unlike FundListResponse.Data, this reports count rather than total.
     */
    class Data(
        @SerializedName("start")
        val start: Int?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("pages")
        val pages: List<FundSelectionItemResponse>?
    )

    class FundSelectionItemResponse(
        @SerializedName("productid")
        val productid: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("assetclass")
        val assetclass: String?,
        @SerializedName("subassetclass")
        val subassetclass: String?,
        @SerializedName("_1yr")
        val _1yr: String?
    )
}
