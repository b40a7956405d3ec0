/*
 * Builds the query for one page of a collection's articles, using chained setters that each store
 * one parameter and return the same request.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * The parameters are read through setParam from BaseQueryRequest, so any setter not called leaves
 * its key unset.
 */
class ArticleCollectionRequest : BaseQueryRequest() {
    companion object {
        private const val QUERY_KEY_COLLECTIONID = "collectionId"
        private const val QUERY_KEY_STARTID = "startId"
        private const val QUERY_KEY_COUNT = "count"
    }
    fun setCollectionId(collectionId: String): ArticleCollectionRequest {
        setParam(QUERY_KEY_COLLECTIONID, collectionId)
        return this
    }

    fun setStartId(startId: String): ArticleCollectionRequest {
        setParam(QUERY_KEY_STARTID, startId)
        return this
    }

    /**
     * The count goes to setParam as an Int, while the other two setters pass Strings.
     */
    fun setCount(count: Int): ArticleCollectionRequest {
        setParam(QUERY_KEY_COUNT, count)
        return this
    }
}
