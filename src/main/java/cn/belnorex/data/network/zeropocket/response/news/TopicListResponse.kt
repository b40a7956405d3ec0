/*
 * Wraps the topic list payload in the shared BaseResponse envelope, with its entries under the
 * resultList key.
 */
package cn.belnorex.data.network.zeropocket.response.news

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class TopicListResponse : BaseResponse<TopicListResponse.Data>() {
    /**
     * The list is nullable, so callers must handle a missing resultList.
     */
    class Data(
        @SerializedName("resultList")
        val list: List<TopicListItemResp>?
    )

    companion object {
        const val SORT_ASC = 0  // 升序排序
        const val SORT_DESC =1  // 倒序排序
    }

}
