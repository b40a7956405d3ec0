/*
 * Adds a "key" parameter holding a stock mark to a base query; setKey returns this so calls chain.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseQueryRequest

class QueryLightRequest : BaseQueryRequest() {
    companion object {
        private const val QUERY_KEY = "key"
    }

    /**
     * @param stockMark 股票代码，如： SH600000
     */
    fun setKey(stockMark: String): QueryLightRequest {
        setParam(QUERY_KEY, stockMark)
        return this
    }
}
