/*
 * Gson maps a fund manager's profile payload here. Data bundles the manager's Info, a list of
 * Article entries and a list of fund identifiers under "topfunds", and any absent key comes
 * through as null.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundManagerArticleResponse : BaseResponse<FundManagerArticleResponse.Data>() {

    class Data(
        @SerializedName("info")
        val info: Info?,
        @SerializedName("articles")
        val articles: List<Article>?,
        @SerializedName("topfunds")
        val topfunds: List<String>?
    )

    class Info(
        @SerializedName("name")
        val name: String?,
        @SerializedName("describe")
        val describe: String?,
        @SerializedName("logo")
        val logo: String?,
    )

    /**
     * readPoint is read as a Long, so a non-numeric string or an out-of-range number under
     * "readPoint" makes Gson fail the whole parse.
     */
    class Article(
        @SerializedName("title")
        val title: String?,
        @SerializedName("author")
        val author: String?,
        @SerializedName("readPoint")
        val readPoint: Long?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("jumpUrl")
        val jumpUrl: String?
    )
}
