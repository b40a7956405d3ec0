/*
 * Gson maps the brand search reply onto these nested classes. The outer object holds a SearchData
 * under "response", which carries paging values and the "docs" list of ItemData. Every field is
 * nullable with a null default, so a key missing from the JSON leaves that field null.
 */
package cn.belnorex.data.network.entity.search

import com.google.gson.annotations.SerializedName

/**
 * Description: 极速搜索品牌接口返回体
 */
class BrandSearchResponse(
    @SerializedName("response")
    val searchData: SearchData? = null
) {
    class SearchData(
        @SerializedName("start")
        val start: String? = null,

        @SerializedName("numFound")
        val num: String? = null,

        @SerializedName("docs")
        val items:List<ItemData>? = null
    )

    /**
     * Kotlin names differ from the JSON keys: for example, "productName" fills brandName and
     * "name" fills companyName.
     */
    class ItemData(
        @SerializedName("mkt")
        val marketCode: String? = null,

        @SerializedName("code")
        val stockCode: String? = null,

        @SerializedName("productID")
        val productID: String? = null,

        @SerializedName("productName")
        val brandName: String? = null,

        @SerializedName("name")
        val companyName:String? = null,

        @SerializedName("secuName")
        val stockName: String? = null,

        @SerializedName("thirdClass")
        val thirdClass: String? = null,

        @SerializedName("thirdClassName")
        val thirdClassName:String? = null

    )
}
