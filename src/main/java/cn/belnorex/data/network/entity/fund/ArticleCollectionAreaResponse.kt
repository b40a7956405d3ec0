/*
 * Holds one article collection read from JSON: its name, id, total count, click target and article
 * list. Each field is nullable, so a missing key reads as null.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class ArticleCollectionAreaResponse(
        @SerializedName("collectionName")
        val collectionName: String?,
        @SerializedName("collectionId")
        val collectionId: String?,
        @SerializedName("totalCount")
        val totalCount: Long?,
        @SerializedName("clickTarget")
        val clickTarget: String?,
        @SerializedName("articles")
        val articles: List<ArticleCollectionItemResponse>?
)
