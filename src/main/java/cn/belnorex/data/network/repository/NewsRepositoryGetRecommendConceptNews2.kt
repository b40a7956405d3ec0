/*
 * Fetches recommended news for one concept from the news provider, logs the start and the outcome,
 * and returns the strictly successful data or rethrows the caught error.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.news.RecommendedConceptNewsResponse
import cn.belnorex.logger.Logs

internal suspend fun getRecommendConceptNews(
    conceptId: String,
    num: Int,
    nextIdx: Long?
): RecommendedConceptNewsResponse.Data = runCatching {
    Logs.wtf("start to get recommend concept news, conceptId = $conceptId")
    // The provider takes num before conceptId, the reverse of this function's parameter order; a
    // null nextIdx is passed on unchanged.
    NetProviderService.newsProvider.getRecommendConceptNews(
        num,
        conceptId,
        nextIdx
    ).mapStrictSuccess()
}.onSuccess {
    Logs.wtf("get recommend concept news success")
}.onFailure {
    Logs.error("get recommend concept news failed, error = $it")
}.getOrThrow()
