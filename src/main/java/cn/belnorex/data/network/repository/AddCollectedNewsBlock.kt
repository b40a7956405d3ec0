/*
 * Sends a request to add a news item to the collection and reports the outcome as a Boolean,
 * logging the start, success or error. The response goes through extractEmptyData, which turns a
 * response that is not a strict success into a NetRequestFailedException.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.news.CollectedNewsAddRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

internal suspend fun addCollectedNewsBlock(request: CollectedNewsAddRequest): Boolean =
        runCatching {
            Logs.wtf("start to add collected news")
            NetProviderService.newsProvider
                    .addCollectedNews(request)
                    .map { extractEmptyData(it) }
            // Reached only when the call and the mapping did not throw; the mapped data is
            // discarded.
            true
        }.also { result ->
            result.onSuccess { Logs.wtf("add collected news success") }
            // Failures are logged here and then rethrown by getOrThrow, so the function returns
            // true or throws, never false.
            result.exceptionOrNull()?.let { Logs.error("add collected news failed, error = $it") }
        }.getOrThrow()

/**
 * 从添加动作返回的 response 中提取数据，响应失败时抛出网络异常。
 */
private fun extractEmptyData(response: BaseResponse<EmptyResp.Data>): EmptyResp.Data =
        if (!response.isStrictSuccess()) throw NetRequestFailedException(response.code, response.msg)
        else checkNotNull(response.data)
