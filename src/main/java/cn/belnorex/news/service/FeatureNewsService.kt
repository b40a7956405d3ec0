/*
 * Records a user's news click through NewsRepository on Dispatchers.Default and returns the
 * repository's Boolean result to the suspending caller.
 */
package cn.belnorex.news.service

import cn.belnorex.data.network.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FeatureNewsService {

    suspend fun updateUserNewsClick(
        uin: String,
        newsId: String,
        type: String,
        source: String
    ): Boolean = withContext(Dispatchers.Default) {
        NewsRepository.recordUserNewsClick(
            uin,
            newsId,
            type,
            source
        )
    }

}
