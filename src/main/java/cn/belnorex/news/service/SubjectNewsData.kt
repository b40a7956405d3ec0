/*
 * Requests one page of subject news for a topic and returns the business-success mapping of the
 * response, which may be null.
 */
package cn.belnorex.news.service

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.TopicListParams
import cn.belnorex.data.network.zeropocket.response.news.NewIndexResponse

suspend fun subjectNewsData(
    count: Int,
    sortNo: Long?, topicId: Long?
): NewIndexResponse.Data? {
    return BaseRequest<TopicListParams>()
        .run {
            // The nullable sortNo and topicId are passed through unchanged.
            params = TopicListParams(count, sortNo, topicId)
            InterfaceProviderService.newsProvider.getSubjectNewsIndexList(this)
        }.mapBusinessSuccess()
}
