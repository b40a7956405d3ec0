/*
 * Gson maps one page of fund ranking results. It holds the paging counters, the raw rows and the
 * column definitions that describe them.
 */
package cn.belnorex.data.network.entity.fund.fundrank

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class FundRankResponse : BaseResponse<FundRankResponse.Data>() {
    /**
     * The start and total counters arrive as strings. The rows in pages stay an untyped JsonArray,
     * so callers must convert each element themselves.
     */
    data class Data(
        @SerializedName("start")
        val start: String?,

        @SerializedName("total")
        val total: String?,

        @SerializedName("pages")
        val pages: JsonArray?,

        @SerializedName("columns")
        val columns: List<FundColumn>?,
    )

    /**
     * A column definition. It holds a display name, a rankingKey and a resultKey, all nullable.
     */
    data class FundColumn(
        @SerializedName("colname")
        val columnName: String?,

        @SerializedName("rankingkey")
        val rankingKey: String?,

        @SerializedName("resultkey")
        val resultKey: String?
    )

    /**
     * A plain class, not a data class, so it has no generated equals, hashCode or copy. Every
     * property is nullable.
     */
    class PageItemData(
        @SerializedName("isin")
        val isin: String?,  // code

        @SerializedName("name")
        val name: String?,  // name

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("productid")
        val productid: String?,

        @SerializedName("reochinesename")
        val reochinesename: String?,
        @SerializedName("assetclass")
        val assetClass: String?,

        @SerializedName("subassetclass")
        val subAssetClass: String?
    )
}
