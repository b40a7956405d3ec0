/*
 * Models one page of a topic's news tab inside BaseResponse: Data carries the topic header, the
 * news items and an end flag.
 */
package cn.belnorex.data.network.zeropocket.response.news

import cn.belnorex.data.network.component.BaseResponse

class TopicSecondTabListResponse : BaseResponse<TopicSecondTabListResponse.Data>() {

    /**
     * Without SerializedName annotations, Gson matches these property names directly to the JSON
     * keys.
     */
    data class Data(
        val newsList: List<NewsList>?,
        val topic: Topic?,
        val endFlag : Boolean
    )

    /**
     * Each inner list of stkList is a row of strings, and stkList may be null.
     */
    data class NewsList(
        val dataSource: String,
        val imgUrl: String,
        val issueTime: String,
        val newsId: String,
        val sortNo: Long,
        val stkList: List<List<String>>? = null,
        val title: String
    )

    data class Topic(
        val id: Long,
        val imgUrl: String,
        val title: String,
        val topicDesc: String
    )
}
