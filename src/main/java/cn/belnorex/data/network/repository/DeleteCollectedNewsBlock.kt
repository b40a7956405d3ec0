/*
 * Sends a request to remove a collected news item, logging the start and the outcome, and returns
 * true once mapStrictSuccess completes without throwing.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.logger.Logs

internal suspend fun deleteCollectedNewsBlock(request: CollectInfoNewsDeleteRequest): Boolean =
        runCatching {
            Logs.wtf("start to delete collected news")
            InterfaceProviderService.newsProvider.deleteCollectedNews(request).mapStrictSuccess()
            true
        }.also { result ->
            result.onSuccess { Logs.wtf("delete collected news success") }
            // Errors are logged, then rethrown by getOrThrow, so false is never returned.
            result.exceptionOrNull()?.let { Logs.error("delete collected news failed, error = $it") }
        }.getOrThrow()
