/*
 * Gson body for adding a collected news item; newsId is written under the snake_case key news_id,
 * and uin and source keep their own names.
 */
package cn.belnorex.data.network.entity.news

import com.google.gson.annotations.SerializedName

class CollectedNewsAddRequest(
        @SerializedName("uin")
        val uin: String,
        @SerializedName("news_id")
        val newsId: String,
        @SerializedName("source")
        val source: String
)
