/*
 * Serves pages of recommended and concept news from the network, and pages of recommended news
 * from a local cache of items seen before. Recommended items from the network are checked against
 * a shared id-to-timestamp map, stored as JSON per id, and put at the front of the in-memory id
 * list newsIdCache, which cache paging then walks. Items whose ids appear in the logged-in
 * timestamp map are hidden in every path. Both recommended-news entry points call initNewsIdCache
 * first, which builds the id list once.
 */
package cn.belnorex.news.service

import analytics2.NewsIdCache
import app.news.ConceptNewsItem
import app.news.NewsPage
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.news.RecommendedConceptNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import cn.belnorex.data.network.repository.NewsRepository
import cn.belnorex.logger.Logs
import cn.belnorex.news.helper.NewsMapper
import kotlin.Pair
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecommendedNewsService {

    /**
     * Ids of cached recommended news, newest first; null until initNewsIdCache fills it, after
     * which the shown code only adds ids at the front.
     */
    private var newsIdCache: MutableList<String>? = null

    suspend fun getRecommendedNews(
        uin: String?,
        count: Int,
        idx: Long
    ): NewsPage = withContext(Dispatchers.Default) {
        val data = NewsRepository.getRecommendedNews(uin.orEmpty(), count, idx)
        initNewsIdCache()
        val recommendedNewsIdList = mutableListOf<String>()
        // Items are processed last to first, so the first server item gets the latest (or an
        // equal) timestamp in filterNetworkData and stays ahead when initNewsIdCache later sorts
        // by newest timestamp. filterNetworkData runs before the not-interested check, so an item
        // it stores may still be dropped here; the next init purges it.
        val recommendedNews = data.items?.asReversed()?.asSequence()?.filterNotNull()?.mapNotNull {
            filterNetworkData(it) ?: return@mapNotNull null
            filterNotInterested(it) ?: return@mapNotNull null
            val item = NewsMapper.toRecommendedNews(it)
            // Filled as toList forces the lazy sequence, so the list is complete before the ids
            // are added to the cache below.
            recommendedNewsIdList.add(item.newsId)
            return@mapNotNull item
        }?.toList()

        // Example: server order A, B, C gives the id list C, B, A; reversing it puts A, B, C at
        // the front of the cache, and the page below is reversed back to A, B, C.
        newsIdCache?.addAll(0, recommendedNewsIdList.asReversed())
        // Follows the new entries that filterNetworkData put into the shared timestamp map.
        NewsIdCache.refreshSharedModel(1)
        // A null item list gives an empty page, and a null nextIdx gives 0.
        return@withContext NewsPage(recommendedNews?.asReversed() ?: listOf(),
            nextIdx = (data.nextIdx ?: 0)
        )
    }

    suspend fun getRecommendConceptNews(
        count: Int,
        conceptId: String?,
        nextIdx: Long?
    ): Pair<String, NewsPage> =
        withContext(Dispatchers.Default) {
            // Concept items skip the seen-id check and the cache; only the not-interested filter
            // applies to them.
            val data = NewsRepository.getRecommendConceptNews(count, conceptId.orEmpty(), nextIdx)
            val newsPage = NewsPage(
                data.items?.asSequence()?.filterNotNull()?.mapNotNull {
                    filterNotInterestedConcept(it) ?: return@mapNotNull null
                    return@mapNotNull NewsMapper.toConceptNews(it)
                }?.toList() ?: listOf(),
                nextIdx = data.nextIdx ?: 0
            )
            // The first value is the response's hasNext, with null replaced through orEmpty.
            return@withContext (data.hasNext.orEmpty() to newsPage)
        }

    /**
     * Returns the next page of cached items after lastNewsId, or null when lastNewsId is given but
     * is absent from the cache or is already its last entry; a null lastNewsId starts from the
     * top.
     */
    fun getRecommendNewsFromCache(lastNewsId: String?, needLoadCount: Int): List<ConceptNewsItem>? {
        Logs.warn("get recommend news from cache")
        initNewsIdCache()
        val cache = newsIdCache ?: return null
        val cacheSize = cache.size
        var nextIdx = cache.indexOf(lastNewsId)
        if (lastNewsId != null && (nextIdx < 0 || nextIdx == cacheSize - 1)) {
            return null
        }

        // Example: with 5 cached ids, lastNewsId at index 1 and needLoadCount 3, the start is 2
        // and the end is min(5, 5) = 5, so ids 2 to 4 are read.
        nextIdx = (lastNewsId?.let { nextIdx + 1 } ?: 0)
        val needIdx = min(needLoadCount + nextIdx, cacheSize)
        // Ids with no stored JSON, or marked not interested, are dropped, so fewer than
        // needLoadCount items can come back.
        return cache.subList(nextIdx, needIdx).mapNotNull {
            val item = NewsIdCache.readModel<RecommendedNewsResponse.RecommendedNewsItemResp>(
                buildCacheKey(it),
                RecommendedNewsItemTypeToken().type
            ) ?: return@mapNotNull null

            filterNotInterested(item) ?: return@mapNotNull null
            NewsMapper.toRecommendedNews(item)
        }
    }

    /**
     * Builds newsIdCache only on the first call, from the shared timestamp map. Ids newer than 24
     * hours that are not in the logged-in map are kept; the rest are removed from the map along
     * with their stored JSON.
     */
    private fun initNewsIdCache() {
        Logs.warn("init cache news id list")
        if (newsIdCache == null) {
            val list = mutableListOf<String>()
            NewsIdCache.apply {
                preloadReadModel(1)
                preloadLoggedInModel(1)
                preloadSharedModel(1)
                val sharedTimestamp = getSharedTimestamps(1)
                val sharedNewsIdCacheSize = sharedTimestamp.size
                if (sharedNewsIdCacheSize > 0) {
                    val targetLoggedTimestamp = getLoggedInTimestamps(1)

                    val sharedNewsIdCacheList = mutableListOf<Pair<String, Long>>()
                    // 24 hours in milliseconds before now.
                    val cutOffTime = System.currentTimeMillis() - (60 * 60 * 24 * 1000)
                    // An explicit iterator allows entries to be removed from the shared map while
                    // it is walked.
                    val iterator = sharedTimestamp.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val timestamp = entry.value
                        if (timestamp >= cutOffTime && !targetLoggedTimestamp.containsKey(entry.key)) {
                            sharedNewsIdCacheList.add(Pair(entry.key, timestamp))
                            continue
                        }

                        // Drop ids older than a day or marked as not interested
                        iterator.remove()
                        removePref(buildCacheKey(entry.key))
                    }
                    // Descending timestamp order puts the newest id first, matching the front
                    // insertion in getRecommendedNews.
                    sharedNewsIdCacheList.sortWith { o1, o2 ->
                        o2.second.compareTo(o1.second)
                    }
                    sharedNewsIdCacheList.forEach {
                        list.add(it.first)
                    }
                    // Fewer kept ids than entries means some entries were removed, so the shared
                    // model is refreshed only in that case.
                    if (list.size < sharedNewsIdCacheSize) {
                        refreshSharedModel(1)
                    }
                }

            }
            newsIdCache = list
        }
    }

    /**
     * Keeps an item only when its id is non-empty and not yet in the shared timestamp map. A kept
     * item is stored as JSON and timestamped now, so the same id appearing again later in the same
     * response, or in any later response, is rejected.
     */
    private fun filterNetworkData(item: RecommendedNewsResponse.RecommendedNewsItemResp): RecommendedNewsResponse.RecommendedNewsItemResp? =
        item.let {
            Logs.warn("filter network data")
            val sharedTimestamp = NewsIdCache.getSharedTimestamps(1)
            // Check if we've seen this newsId before
            if (!sharedTimestamp.containsKey(it.newsId) &&
                !it.newsId.isNullOrEmpty()
            ) {
                // Store in cache for future reference
                NewsIdCache.putPrefString(
                    buildCacheKey(it.newsId!!),
                    JsonUtils.toJson(it)
                )
                sharedTimestamp[it.newsId!!] = System.currentTimeMillis()
                return it
            }
            return null
        }

    /**
     * Hides items whose id is a key of the logged-in timestamp map.
     */
    private fun filterNotInterested(item: RecommendedNewsResponse.RecommendedNewsItemResp): RecommendedNewsResponse.RecommendedNewsItemResp? =
        item.let {
            Logs.warn("filter not interested")
            val loggedInTimestamp = NewsIdCache.getLoggedInTimestamps(1)
            if (loggedInTimestamp.containsKey(it.newsId)) return null
            return it
        }

    /**
     * Same rule as filterNotInterested, applied to concept news items.
     */
    private fun filterNotInterestedConcept(item: RecommendedConceptNewsResponse.RecommendedConceptNewsItemResp): RecommendedConceptNewsResponse.RecommendedConceptNewsItemResp? =
        item.let {
            Logs.warn("filter not interested concept news")
            val loggedInTimestamp = NewsIdCache.getLoggedInTimestamps(1)
            if (loggedInTimestamp.containsKey(it.newsId)) return null
            return it
        }

    /**
     * The JSON write, the cache read and the purge all build their keys here, so they always agree
     * on the key for an id.
     */
    private fun buildCacheKey(newsId: String) = "PRE_NEW_CACHE_KEY" + newsId
}
