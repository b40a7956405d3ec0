/*
 * Wraps a collection's name and article list as the payload type of BaseResponse, using the same
 * item type as the area response.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class ArticleCollectionResponse : BaseResponse<ArticleCollectionResponse.Data>() {
    class Data(
        @SerializedName("collectionName")
        val collectionName: String?,
        @SerializedName("articles")
        val articles: List<ArticleCollectionItemResponse>?
    )
}
