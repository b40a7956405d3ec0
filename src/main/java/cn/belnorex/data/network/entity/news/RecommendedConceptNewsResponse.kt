/*
 * Gson model of a page of recommended concept news wrapped in BaseResponse. Data carries the
 * paging values hasNext and nextIdx with the item list read from the key list. Each item's ids,
 * texts, links and thumbnails are nullable and mapped from the server's mixed camelCase and
 * snake_case keys.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class RecommendedConceptNewsResponse : BaseResponse<RecommendedConceptNewsResponse.Data?>() {
    /**
     * hasNext arrives as a String, not a Boolean, so callers compare its text; nextIdx is a
     * nullable Long; and a missing list key leaves items null.
     */
    class Data(
            @SerializedName("hasNext")
            val hasNext: String?,
            @SerializedName("nextIdx")
            val nextIdx: Long?,
            @SerializedName("list")
            val items: List<RecommendedConceptNewsItemResp>?
    )

    /**
     * id fills newsId, tag_name and tag_id fill conceptName and conceptId, and ts fills timestamp
     * as a String. tag and isRedirect are nullable Ints, and the three thumbnail keys map to
     * thumbnailOne, thumbnailTwo and thumbnailThree, each null when absent.
     */
    class RecommendedConceptNewsItemResp(
            @SerializedName("contentUrl")
            val contentUrl: String?,
            @SerializedName("jumpUrl")
            val jumpUrl: String?,
            @SerializedName("ts")
            val timestamp: String?,
            @SerializedName("tag")
            val tag: Int?,
            @SerializedName("desc")
            val desc: String?,
            @SerializedName("thumbnailUrl")
            val thumbnailUrl: String?,
            @SerializedName("author")
            val author: String?,
            @SerializedName("from")
            val from: String?,
            @SerializedName("media_name")
            val mediaName: String?,
            @SerializedName("id")
            val newsId: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("is_redirect")
            val isRedirect: Int?,
            @SerializedName("thumbnail1")
            val thumbnailOne: String?,
            @SerializedName("thumbnail2")
            val thumbnailTwo: String?,
            @SerializedName("thumbnail3")
            val thumbnailThree: String?,
            @SerializedName("tag_name")
            val conceptName: String?,
            @SerializedName("tag_id")
            val conceptId: String?
    )
}
