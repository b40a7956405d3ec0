/*
 * Describes a search request extending BizParams, where Gson writes each field under its
 * SerializedName key. Fields left at their null defaults are left out unless the Gson instance is
 * set to serialize nulls.
 */
package cn.belnorex.data.network.zeropocket.request.search

import cn.belnorex.data.network.zeropocket.request.BizParams

import com.google.gson.annotations.SerializedName

class SearchStockParams(
    @SerializedName("condition") val condition: String,
    @SerializedName("mkt") val mkt: String? = null,        // 市场(查询个股,区分美股/港股 老查询参)
    @SerializedName("isTradePage") val isTradePage: Boolean = false,// 是否股票交易页
    @SerializedName("vaVisible") val vaVisible: Boolean? = null,
    @SerializedName("secTypes") val secTypes: List<String>? = null, // 搜索类型数组
    @SerializedName("tp") val tp: String? = null // 检索类别, "FUND"=只检索基金
): BizParams() {
    /**
     * Stock and crypto codes are Strings while concept and index codes are Ints, all plain vals
     * rather than const.
     */
    companion object{
        val TYPE_STOCK = "1"    // 股票
        val TYPE_CRYPTO = "2"   // 加密货币
        val TYPE_CONCEPT = 2
        val TYPE_INDEX = 4      // 指数
    }

}
