/*
 * Gson maps a paged fund list payload into this response. Its Data holds the paging numbers and a
 * list of per-fund summary items, and each item carries its own tag list. Every field is nullable,
 * so a missing key gives null instead of failing the parse.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundListResponse : BaseResponse<FundListResponse.Data>() {

    /**
     * Gson fills start and total as they are sent. It reads pages from the JSON key "pages", which
     * holds fund items rather than a page count.
     */
    class Data(
        @SerializedName("start")
        val start: Int?,
        @SerializedName("total")
        val total: Int?,
        @SerializedName("pages")
        val pages: List<FundSummaryItemResponse>?
    )

    class FundSummaryItemResponse(
        @SerializedName("productid")
        val productId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("isin")
        val isin: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("assetclass")
        val assetClass: String?,
        @SerializedName("subassetclass")
        val subassetclass: String?,
        @SerializedName("reoassetclass")
        val reoAssetClass: String?,
        @SerializedName("reosubassetclass")
        val reoSubAssetClass: String?,
        @SerializedName("reoriskscore")
        val reoRiskScore: String?,
        @SerializedName("_1yr")
        val oneYearReturn: String?,
        @SerializedName("tags")
        val fundTags: List<ExternalContentTag>?
    )
}
