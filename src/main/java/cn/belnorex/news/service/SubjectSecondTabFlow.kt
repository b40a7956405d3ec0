/*
 * Wraps an already loaded second-tab list into a cold flow that emits one NewsHomeData. The topic
 * item is the header image, subjects are null, and the end flag comes from the response data.
 */
package cn.belnorex.news.service

import app.news.FeaturedNews
import app.news.NewsHomeData
import app.news.SubjectData
import cn.belnorex.data.network.zeropocket.response.news.TopicSecondTabListResponse
import kotlinx.coroutines.flow.flow

fun subjectSecondTabFlow(
    list: MutableList<FeaturedNews>,
    subjectCategoryItemModel: SubjectData.SubjectCategoryItem,
    data: TopicSecondTabListResponse.Data
) = flow {
    emit(
        NewsHomeData(
            items = list, subjects = null, null,
            topicImg = subjectCategoryItemModel,
            endFlag = data.endFlag
        )
    )
}
