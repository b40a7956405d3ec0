/*
 * Wraps the repository's cached news-detail lookup in a cold flow that runs the lookup and emits
 * one value on each collection.
 */
package cn.belnorex.data.network.repository

import kotlinx.coroutines.flow.flow

/**
 * 包装为Flow返回
 */
 internal fun newsDetailCacheFlow(marketCode: String,
                        stockCode: String,
                        newsId: String
) = flow {
     emit(NewsRepository.getNewsDetailNewsFromCache(marketCode, stockCode, newsId))
}
