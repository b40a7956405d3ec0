/*
 * Maps a response whose data is a plain list of topic headers rather than a wrapped object.
 */
package cn.belnorex.data.network.zeropocket.response.news

import cn.belnorex.data.network.component.BaseResponse

class TopicTopResponse : BaseResponse<List<TopicTopResponse.Data>>() {

    data class Data(
        val id: Long,
        val imgUrl: String,
        val title: String,
        val topicDesc: String
    )
}
