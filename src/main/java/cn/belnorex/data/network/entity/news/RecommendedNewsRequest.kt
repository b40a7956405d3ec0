/*
 * Builds the query for the recommended news list through chained setters. Each setter stores one
 * value under a fixed key through the inherited setParam and returns this, so calls chain in any
 * order. All values are strings, including idx and num.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * 推荐资讯列表Request
 */
class RecommendedNewsRequest : BaseQueryRequest() {
    /**
     * The private query key names; callers reach them only through the setters below.
     */
    companion object {
        private const val QUERY_KEY_UIN = "uin"
        private const val QUERY_KEY_DEVICE = "device"
        private const val QUERY_KEY_IDX = "idx"
        private const val QUERY_KEY_NUM = "num"
    }

    fun setUin(uin: String): RecommendedNewsRequest {
        setParam(QUERY_KEY_UIN, uin)
        return this
    }

    fun setDevice(deviceId: String): RecommendedNewsRequest {
        setParam(QUERY_KEY_DEVICE, deviceId)
        return this
    }

    /**
     * idx takes a String, while RecommendedNewsResponse.Data.nextIdx is a Long, so passing that
     * value here needs a conversion such as toString().
     */
    fun setIdx(idx: String): RecommendedNewsRequest {
        setParam(QUERY_KEY_IDX, idx)
        return this
    }

    fun setNum(num: String): RecommendedNewsRequest {
        setParam(QUERY_KEY_NUM, num)
        return this
    }
}
