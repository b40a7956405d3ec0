/*
 * Carries the request for opening a news detail page: its URL, an optional news id, a source tag,
 * query names to ignore and the related stocks.
 */
package cn.belnorex.data.bridge

import com.google.gson.annotations.SerializedName

object JumpToNewsDetailEntity {
    /**
     * Every field is nullable, and Gson maps upDown from the JSON key "updown".
     */
    class RelatedStockItem(
        @SerializedName("marketCode") val marketCode: String?,
        @SerializedName("stockCode") val stockCode: String?,
        @SerializedName("stockType") val stockType: String?,
        @SerializedName("stockName") val stockName: String?, //股票名称
        @SerializedName("updown") val upDown: String?,
    )

    /**
     * Gson maps newsId from the JSON key "newsID", and every field, including both lists, is
     * nullable.
     */
    class Req(
        @SerializedName("url") val url: String?,//字段必传 地址需转义
        @SerializedName("newsID") val newsId: String?,//字段非必传，收藏状态不用传 不传为未收藏
        @SerializedName("source")
        val source: String?,//字段非必传，来源如下 MorningReview="MorningReview", //晨评 ColumnsHomepage="ColumnsHomepage",//栏目首页 MoreViewpoint="MoreViewpoint",//更多观点 Home="Home",//首页 Wealth="Wealth",//理财 Optional="Optional",//自选股 Stock="Stock"//股票详情
        @SerializedName("ignoreQueryList") val ignoreQueryList: List<String>?,//字段非必传, 需要忽略的query
        @SerializedName("relatedStockList") val relatedStockList: List<RelatedStockItem>?,//相关股票列表
    )
}
