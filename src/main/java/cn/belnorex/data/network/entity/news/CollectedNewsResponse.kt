/*
 * Gson model of the collected-news reply, built on ZeroBaseResponse with a nullable Data payload.
 * The item list is read from the JSON key data and may be null, and every item field is a nullable
 * String, so readers must null-check at each level.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.zeropocket.component.ZeroBaseResponse

import com.google.gson.annotations.SerializedName

class CollectedNewsResponse : ZeroBaseResponse<CollectedNewsResponse.Data?>() {
    /**
     * Holds the items under the key data; a missing key leaves list null rather than empty.
     */
    class Data(
            @SerializedName("data")
            val list: List<CollectedNewsItemResp>?
    )

    /**
     * Even imgNum is typed String, so numeric use needs parsing.
     */
    class CollectedNewsItemResp(
            @SerializedName("newsId")
            val newsId: String?,
            @SerializedName("showDate")
            val showDate: String?,
            @SerializedName("imgNum")
            val imgNum: String?,
            @SerializedName("imgUrl")
            val imgUrl: String?,
            @SerializedName("media")
            val media: String?,
            @SerializedName("date")
            val date: String?,
            @SerializedName("title")
            val title: String?
    )
}
