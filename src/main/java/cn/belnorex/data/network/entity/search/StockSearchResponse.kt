/*
 * Gson maps the stock search reply onto these classes. The "response" object becomes SearchData,
 * holding start, numFound, maxScore and the "docs" list of ItemData. Unlike the hot stock and
 * verify replies, it has no BaseResponse wrapper. All fields are nullable with null defaults.
 */
package cn.belnorex.data.network.entity.search

import com.google.gson.annotations.SerializedName

/**
 * Description: 极速搜索个股搜索接口返回体
 */
class StockSearchResponse(
    @SerializedName("response")
    val searchData: SearchData? = null
) {

    class SearchData(
        @SerializedName("start")
        val start: String? = null,
        @SerializedName("numFound")
        val num: String? = null,
        @SerializedName("maxScore")
        val maxScore: String? = null,
        @SerializedName("docs")
        val items: List<ItemData>? = null
    )

    /**
     * The JSON keys use capitalised names or snake_case. For example, "SecuMarket" fills
     * marketCode and "third_class" fills stockType.
     */
    class ItemData(

        @SerializedName("SecuMarket")
        val marketCode: String? = null,

        @SerializedName("SecuCode")
        val stockCode: String? = null,

        @SerializedName("third_class")
        val stockType: String? = null,

        @SerializedName("Name")
        val chineseName: String? = null,

        @SerializedName("TrdChnName")
        val traditionalName: String? = null,

        @SerializedName("EngName")
        val englishName: String? = null,

        @SerializedName("ListedState")
        val stockState: String? = null,

        @SerializedName("HSGConnectFlag")
        val hsgConnectFlag: String? = null
    )
}
