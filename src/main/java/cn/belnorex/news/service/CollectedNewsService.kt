/*
 * Wraps NewsRepository calls for collected news as suspend functions. Both the delete and remove
 * functions pass the request to the same repository call and return its result.
 */
package cn.belnorex.news.service

import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.data.network.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CollectedNewsService {
    suspend fun deleteCollectedNews(request: CollectInfoNewsDeleteRequest): Boolean {
        return NewsRepository.deleteCollectedNews(request)
    }

    suspend fun removeCollectedNews(request: CollectInfoNewsDeleteRequest): Boolean {
        return NewsRepository.deleteCollectedNews(request)
    }

    /**
     * 判断新闻是否已收藏
     */
    suspend fun isNewsCollected(newsId: String): Boolean = withContext(Dispatchers.Default) {
        var flag = false
        NewsRepository.getNoticeDetailsData(newsId)
            .collect {
                // Each emission overwrites the flag, so the last favorite value wins, and an empty
                // flow leaves false.
                flag = it.favorite
            }
        flag
    }
}
