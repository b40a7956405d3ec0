/*
 * Builds the query for fetching collected news through chained setters. Each setter stores one
 * value through the inherited setParam under a fixed key and returns the same instance, so calls
 * can be chained in any order. The values are taken as strings, so callers convert numbers
 * themselves.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseQueryRequest

class CollectedNewsRequest : BaseQueryRequest() {
    /**
     * The query key names the server expects, kept private so callers set values only through the
     * typed setters.
     */
    companion object {
        private const val QUERY_KEY_UIN = "uin"
        private const val QUERY_KEY_NEWS_ID = "news_id"
        private const val QUERY_KEY_SOURCE = "source"
        private const val QUERY_KEY_NEXT = "next"
        private const val QUERY_KEY_PER_PAGE = "per_page"
    }

    fun setUin(uin: String): CollectedNewsRequest {
        setParam(QUERY_KEY_UIN, uin)
        return this
    }

    fun setNewsId(newsId: String?): CollectedNewsRequest {
        // A null or empty id leaves news_id unset instead of sending an empty value:
        // setNewsId(null) and setNewsId("") add nothing, while setNewsId("42") sets news_id to 42.
        newsId?.takeIf { it.isNotEmpty() }?.let {
            setParam(QUERY_KEY_NEWS_ID, newsId)
        }
        return this
    }

    fun setSource(source: String): CollectedNewsRequest {
        setParam(QUERY_KEY_SOURCE, source)
        return this
    }

    /**
     * next and per_page are taken as strings, so a page size of 20 is passed as "20".
     */
    fun setNext(next: String): CollectedNewsRequest {
        setParam(QUERY_KEY_NEXT, next)
        return this
    }

    fun setPerPage(perPage: String): CollectedNewsRequest {
        setParam(QUERY_KEY_PER_PAGE, perPage)
        return this
    }
}
