/*
 * Models a search response whose JSON nests a docs array inside a response object, and Gson maps
 * each doc's capitalised keys onto DocsBean. Every level is nullable, so a missing response or
 * docs key leaves that level null rather than an empty list.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class WarrantSearchResponse(
    @SerializedName("response")
    val response: ResponseBean?,
) {
    class ResponseBean(
        @SerializedName("docs")
        val docs: List<DocsBean>?,
    )

    /**
     * Several JSON keys differ from their Kotlin names. For example, Name maps to chineseName,
     * TrdChnName maps to traditionalName and SecuMarket maps to marketCode, so check the
     * annotation when matching server fields.
     */
    class DocsBean(
        @SerializedName("CNParticular")
        val particularCH: String?,
        @SerializedName("CNEvent")
        val eventCH: String?,
        @SerializedName("ExDate")
        val exDate: String?,
        @SerializedName("PayDate")
        val payDate: String?,
        @SerializedName("SecuMarket")
        val marketCode: String?,
        @SerializedName("third_class")
        val stockType: String?,
        @SerializedName("HSGConnectFlag")
        val hsgConnectFlag: Int?,
        @SerializedName("Symbol")
        val symbol: String?,
        @SerializedName("SecuCategory")
        val stockCategory: String?,
        @SerializedName("SecuCode")
        val stockCode: String?,
        @SerializedName("Name")
        val chineseName: String?,
        @SerializedName("ListedState")
        val listedState: String?,
        @SerializedName("TrdChnName")
        val traditionalName: String?,
        @SerializedName("EngName")
        val englishName: String?,
    )
}
