/*
 * Gson model of a news detail reply wrapped in BaseResponse with a non-null Data type. No field
 * has SerializedName, so each JSON key must match its property name exactly.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseResponse

class NewsDetailNewsResponse : BaseResponse<NewsDetailNewsResponse.Data>() {
    /**
     * Renaming any property here changes the JSON key it reads. assetInfoList, indus, labs and
     * stks are List<Any>, so their elements come back untyped and must be cast or inspected by the
     * caller.
     */
    class Data(
            val assetInfoList: List<Any>,
            val authorImg: String,
            val authorName: String,
            val content: String,
            val contentText: String,
            val date: String,
            val favorNum: Int,
            val favorite: Boolean,
            val imgUrl: String,
            val indus: List<Any>,
            val label: String,
            val labs: List<Any>,
            val laud: Boolean,
            val laudNum: Int,
            val media: String,
            val newsId: String,
            val pdfUrl: String,
            val readNum: Int,
            val size: Int,
            val stks: List<Any>,
            val summary: String,
            val title: String,
            val url: String
    )
}
