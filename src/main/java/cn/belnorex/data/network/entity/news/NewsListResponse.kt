/*
 * Gson model of a news list reply whose items use numeric string keys, renamed to readable
 * properties through SerializedName.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class NewsListResponse : BaseResponse<NewsListResponse.Data?>() {
    /**
     * allData has no annotation, so it is read from the key allData and is null when that key is
     * absent.
     */
    class Data(
            val allData: List<NewsListItem>?
    )

    /**
     * Properties may be renamed freely, but editing an annotation changes which numeric key fills
     * the field; every field is nullable.
     */
    class NewsListItem(
            @SerializedName("900")
            val title: String?,
            @SerializedName("901")
            val source: String?,
            @SerializedName("902")
            val time: String?,
            @SerializedName("903")
            val type: Int?,
            @SerializedName("905")
            val id: String?,
            @SerializedName("908")
            val link: String?,
            @SerializedName("910")
            val timestamp: Long?,
            @SerializedName("916")
            val newsSource: Int?
    )
}
