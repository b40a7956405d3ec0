/*
 * Response wrapper whose payload, typed through BaseResponse, is a Data holding a list of Item
 * news entries and an endFlag.
 */
package cn.belnorex.data.network.zeropocket.response.news

import cn.belnorex.data.network.component.BaseResponse

class NewAroundResponse : BaseResponse<NewAroundResponse.Data>() {

    data class Data(

        val newsList: List<Item>,
        val endFlag: Boolean

        )

    /**
     * Only content is required; every other field defaults to null.
     */
    data class Item(
        val content: String,
        val dataSource: String? = null,
        val issueTime: String? = null,
        val newsId: Long? = null,
        val sortNo: Long? = null,
        val title: String? = null
    )

}
