/*
 * Typed news list response: Data is the type argument of BaseResponse and pairs items with
 * endFlag.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

class NewsListResponse: BaseResponse<NewsListResponse.Data>() {
    data class Data(
        val newsList: List<NewsListItem>,
        val endFlag: Boolean
    ) {

    }

    /**
     * Every field is non-null and has no default, so each must be supplied; it adds category but
     * has no url.
     */
    data class NewsListItem(
        val dataSource: String,
        val issueTime: String,
        val newsId: Long,
        val sortNo: Long,
        val title: String,
        val category: String,
    ) {

    }

}
