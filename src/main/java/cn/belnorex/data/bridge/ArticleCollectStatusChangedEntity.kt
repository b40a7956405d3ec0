/*
 * Holds the Gson-mapped payload that reports a change to an article's collect status.
 */
package cn.belnorex.data.bridge

import com.google.gson.annotations.SerializedName

object ArticleCollectStatusChangedEntity {
    class Resp(
        @SerializedName("type") val type: String,//状态值： newsCollect 收藏 || newsCollectCancel 取消收藏 || newsCollectNoLogin 收藏时未登陆
        @SerializedName("data") val data: Data?
    )

    /**
     * Gson fills newsId from the JSON key "newsID".
     */
    class Data(
        @SerializedName("newsID") val newsId: String?
    )
}
