/*
 * Gson shape of a watchlist news reply. BaseResponse wraps a Data that holds a nullable next value
 * and a nullable list of items. Each item maps numeric keys to its fields, plus a list of related
 * stock entries.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.cms.NewsExtraStockResp
import com.google.gson.annotations.SerializedName

class WatchlistNewsResponse : BaseResponse<WatchlistNewsResponse.Data>() {

    class Data(
        @SerializedName("next")
        val next: String?,
        @SerializedName("data")
        val list: List<WatchlistNewsItemResponse>?
    )

    /**
     * Every field is nullable because Gson leaves missing keys null, so each value must be checked
     * before use.
     */
    class WatchlistNewsItemResponse(
        @SerializedName("900")
        val title: String?,
        @SerializedName("901")
        val source: String?,
        @SerializedName("905")
        val newsId: String?,
        @SerializedName("908")
        val url: String?,
        @SerializedName("910")
        val timestamp: Long?,
        @SerializedName("stock_info")
        val stockInfoList: List<NewsExtraStockResp>?,
        @SerializedName("916")
        val newsSource: Int?
    )


}
