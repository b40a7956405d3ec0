/*
 * Builds the query parameters for reporting a user's click on a news item. Each setter stores one
 * value under a fixed key through the inherited setParam and returns the same request, so calls
 * can be chained in any order.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseQueryRequest

class UserNewsClickRequest : BaseQueryRequest() {

    /**
     * These strings are the parameter names actually sent, so renaming one changes the request
     * itself.
     */
    companion object {
        private const val QUERY_KEY_DEVICE = "device"
        private const val QUERY_KEY_ID = "id"
        private const val QUERY_KEY_SOURCE = "source"
        private const val QUERY_KEY_TYPE = "type"
        private const val QUERY_KEY_UIN = "uin"
    }

    fun setDevice(valueDeviceId: String): UserNewsClickRequest {
        setParam(QUERY_KEY_DEVICE, valueDeviceId)
        return this
    }

    /**
     * The news id goes under the plain key "id", not under a name that mentions news.
     */
    fun setId(newsId: String): UserNewsClickRequest {
        setParam(QUERY_KEY_ID, newsId)
        return this
    }

    fun setSource(source: String): UserNewsClickRequest {
        setParam(QUERY_KEY_SOURCE, source)
        return this
    }

    fun setType(type: String): UserNewsClickRequest {
        setParam(QUERY_KEY_TYPE, type)
        return this
    }

    fun setUin(valueUin: String): UserNewsClickRequest {
        setParam(QUERY_KEY_UIN, valueUin)
        return this
    }

}
