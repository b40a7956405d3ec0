/*
 * Builds query parameters for a market quotes request. Each setter stores one value under a fixed
 * key through setParam and returns the same request, so calls can be chained.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseQueryRequest

class MarketQuotesRequest : BaseQueryRequest() {

    fun setMarketId(marketId: String): MarketQuotesRequest {
        setParam(QUERY_KEY_MARKET_ID, marketId)
        return this
    }

    fun setHsType(hsType: String): MarketQuotesRequest {
        setParam(QUERY_KEY_HS_TYPE, hsType)
        return this
    }

    fun setIndex(index: String): MarketQuotesRequest {
        setParam(QUERY_KEY_INDEX, index)
        return this
    }

    /**
     * These strings are the wire key names the server reads.
     */
    companion object {
        private const val QUERY_KEY_MARKET_ID = "marketid"
        private const val QUERY_KEY_HS_TYPE = "hs_type"
        private const val QUERY_KEY_INDEX = "index"

    }

}
