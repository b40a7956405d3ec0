/*
 * Notice list response with the same shape as InfoListResponse: Data is the type argument of
 * BaseResponse.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

class NoticeInfoResponse: BaseResponse<NoticeInfoResponse.Data>() {
    data class Data(
        val newsList: List<Item>,
        val endFlag: Boolean
    ) {

    }

    /**
     * Only url is required and non-null; the rest default to null.
     */
    data class Item(
        val dataSource: String? = null,// 数据来源
        val issueTime: String? = null, //发布时间
        val newsId: Long? = null,// 资讯ID
        val sortNo: Long? = null,
        val title: String? = null,// 资讯标题
        val url: String,// 跳转地址
    ) {

    }

}
