/*
 * Wraps a page of news items in the shared base response.
 */
package cn.belnorex.data.network.zeropocket.response

import cn.belnorex.data.network.component.BaseResponse

class CollectedNewsResponse : BaseResponse<CollectedNewsResponse.Data>() {
    data class Data(
        val newsList: List<Item>,
        val endFlag: Boolean
    )

    /**
     * Each field has a null default, so construction needs no arguments.
     */
    class Item(
        val issueTime: String? = null,
        val newsId: Long? = null,
        val sortNo: Long? = null,
        val title: String? = null,
        val imgUrl: String? = null,
        val media: String? = null
    )
}
