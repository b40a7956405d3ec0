/*
 * Holds one article entry read from JSON, shared by ArticleCollectionAreaResponse and
 * ArticleCollectionResponse, with tags held as ExternalContentTag objects.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

/**
 * Open, so other types may extend this entry.
 */
open class ArticleCollectionItemResponse {
    /**
     * Every setter is private, so callers can only read these values; nothing in this class
     * assigns them after the null defaults.
     */
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("linkId")
    var linkId: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("thumbnail")
    var thumbnail: String? = null
        private set

    @SerializedName("readPoint")
    var readPoint: Long? = null
        private set

    @SerializedName("author")
    var author: String? = null
        private set

    @SerializedName("clickTarget")
    var clickTarget: String? = null
        private set

    @SerializedName("tags")
    var tags: List<ExternalContentTag>? = null
        private set

}
