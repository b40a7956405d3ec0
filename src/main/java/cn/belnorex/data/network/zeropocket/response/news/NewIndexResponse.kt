/*
 * Response wrapper shaped like the around-news one, but here each Item carries an image URL, a
 * category and optional nested stock and topic lists.
 */
package cn.belnorex.data.network.zeropocket.response.news

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.news.TopicItemModel
import java.util.ArrayList

class NewIndexResponse : BaseResponse<NewIndexResponse.Data>() {

    data class Data(
        val newsList: List<Item>,
        val endFlag: Boolean

        )

    /**
     * stkList holds rows of strings and topicList reuses TopicItemModel; both default to null,
     * while all other fields are required.
     */
    data class Item(
        val dataSource: String,
        val imgUrl: String,
        val issueTime: String,
        val newsId: Long,
        val sortNo: Long,
        val stkList: List<List<String>>? = null,
        val title: String,
        val topicList: ArrayList<TopicItemModel>? = null,
        val category: String
    )
}
