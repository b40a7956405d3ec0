/*
 * Models the weekly news response, whose payload is a list of groups, each group itself a list of
 * news items. Every item carries text, links, an author, times, flags and an optional stock
 * summary, and all of these values, counts and flags included, are nullable strings read by Gson.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class WeekNewsResponse : BaseResponse<WeekNewsResponse.Data>() {
    /**
     * items is nested: a JSON value [[a, b], [c]] gives two groups, the first with two items and
     * the second with one; a null or missing key yields a null list.
     */
    class Data(@SerializedName("items") val list: List<List<WeekNewsItemResponse>>?)

    class WeekNewsItemResponse(@SerializedName("title") val title: String?,
                               @SerializedName("id") val id: String?,
                               @SerializedName("type") val type: String?,
                               @SerializedName("contentUrl") val contentUrl: String?,
                               @SerializedName("desc") val desc: String?,
                               @SerializedName("stock") val stock: WeekNewsItemStockResponse?,
                               @SerializedName("content") val content: String?,
                               @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
                               @SerializedName("pdfSourceUrl") val pdfSourceUrl: String?,
                               @SerializedName("author") val author: String?,
                               @SerializedName("updateTime") val updateTime: String?,
                               @SerializedName("groupTime") val groupTime: String?,
                               @SerializedName("updateFlag") val updateFlag: String?,
                               @SerializedName("isTop") val isTop: String?,
                               @SerializedName("newFlag") val newFlag: String?,
                               @SerializedName("timeStamp") val timeStamp: String?,
                               @SerializedName("cardsCount") val cardsCount: String?)

    /**
     * changeRatio is kept as text, so numeric use requires parsing it first.
     */
    class WeekNewsItemStockResponse(@SerializedName("symbol") val symbol: String?,
                                    @SerializedName("name") val name: String?,
                                    @SerializedName("type") val type: String?,
                                    @SerializedName("changeRatio") val changeRatio: String?)
}
