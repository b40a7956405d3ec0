/*
 * Gson model of a page of recommended news, wrapped in BaseResponse with a nullable Data. Data
 * pairs nextIdx with items read from the key list, and each item is a flat set of nullable fields
 * mapped from snake_case and camelCase keys.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 推荐资讯列表
 */
class RecommendedNewsResponse : BaseResponse<RecommendedNewsResponse.Data?>() {
    /**
     * nextIdx is a nullable Long and items is null, not empty, when the list key is missing.
     */
    class Data(
            @SerializedName("nextIdx")
            val nextIdx: Long?,
            @SerializedName("list")
            val items: List<RecommendedNewsItemResp>?
    )

    /**
     * id fills newsId, tag_name and tag_id fill conceptName and conceptId, and ts fills timestamp
     * as a String. The scores and flags are nullable Ints, and idx is an Int here even though the
     * request sends idx as a String.
     */
    class RecommendedNewsItemResp(
            @SerializedName("is_h5")
            val isH5: Int?,
            @SerializedName("id")
            val newsId: String?,
            @SerializedName("iScore")
            val iScore: Int?,
            @SerializedName("date")
            val date: String?,
            @SerializedName("tag")
            val tag: Int?,
            @SerializedName("is_redirect")
            val isRedirect: Int?,
            @SerializedName("thumbnail1")
            val thumbnailOne: String?,
            @SerializedName("tag_name")
            val conceptName: String?,
            @SerializedName("idx")
            val idx: Int?,
            @SerializedName("tag_id")
            val conceptId: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("media")
            val media: String?,
            @SerializedName("hScore")
            val hScore: Int?,
            @SerializedName("totalScore")
            val totalScore: Int?,
            @SerializedName("original_url")
            val originalUrl: String?,
            @SerializedName("media_name")
            val mediaName: String?,
            @SerializedName("h5_url")
            val h5Url: String?,
            @SerializedName("ts")
            val timestamp: String?
    )
}
