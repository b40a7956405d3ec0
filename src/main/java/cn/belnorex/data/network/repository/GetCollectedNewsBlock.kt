/*
 * Forwards a favor-news request to NewsRepository.getCollectedNews and returns its data unchanged.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.zeropocket.request.FavorNewsRequest
import cn.belnorex.data.network.zeropocket.response.CollectedNewsResponse

internal suspend fun getCollectedNewsBlock(request: FavorNewsRequest): CollectedNewsResponse.Data =
        NewsRepository.getCollectedNews(request)
