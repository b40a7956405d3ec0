/*
 * Builds a one-shot flow of subject news for the home list. Refresh and initial loads also fetch
 * the top subject topics in a coroutine and attach up to three of them. Any other action emits the
 * list alone, with subjects left null.
 */
package cn.belnorex.news.service

import app.news.NewsHomeData
import app.news.SubjectData
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.TopicTopListParams
import cn.belnorex.middleware.model.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun CoroutineScope.subjectNewListFlow(action: Action, count: Int, sortNo: Long?): Flow<NewsHomeData> {
    // Only Refresh and InitLoading get the subject header; every other Action takes the plain-list
    // branch below.
    return if (action is Action.Refresh || action is Action.InitLoading) {
        // Awaited at once, so the list request finishes before the subject request below starts,
        // and a failure here is thrown before any flow is built.
        val data = async { NewsTabService.getSubjectNewList(count, sortNo, null) }.await()
        val subjectDeferred = async {
            val list = BaseRequest<TopicTopListParams>().run {
                params = TopicTopListParams(20, 1)
                InterfaceProviderService.newsProvider.getSubjectNewsTopList(this)
            }.mapBusinessSuccess()
            // 只取前3条专题
            val result = list?.take(3)?.map {
                SubjectData.SubjectCategoryItem(it.title, it.topicDesc, it.imgUrl, it.id)
            }
            SubjectData().apply {
                categories = result ?: ArrayList()
                // Shows whether more topics exist than are displayed: five returned topics give
                // three categories and true, while exactly three give false; a null list gives an
                // empty list and false.
                loaded = (list?.size ?: 0) > 3
            }
        }
        flow {
            // Collection suspends here until the subject request finishes.
            val subjects = subjectDeferred.await()
            emit(NewsHomeData(items = data.first, subjects = subjects, null, endFlag = data.second))
        }
    } else {
        // Fetched when the function is called, so the flow only re-emits this one result.
        val md = NewsTabService.getSubjectNewList(count, sortNo, null)
        flow {
            emit(NewsHomeData(items = md.first, subjects = null, null, endFlag = md.second))
        }
    }

}
