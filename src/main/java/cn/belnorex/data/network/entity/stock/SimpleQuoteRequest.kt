/*
 * Assembles the simple-quote query through chained setters: each stores one value with the
 * inherited setParam under a private key from the companion object and returns this, e.g.
 * SimpleQuoteRequest().setStockCode(code).setMarketCode(market).setClass(1).
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * 股票详情 - 简单行情报价 - 请求
 */
class SimpleQuoteRequest : BaseQueryRequest() {

    /* ******************************** Fun ******************************** */

    fun setStockCode(stockCode: String): SimpleQuoteRequest {
        setParam(QUERY_KEY_STOCK_CODE, stockCode)
        return this
    }

    fun setMarketCode(marketCode: String): SimpleQuoteRequest {
        setParam(QUERY_KEY_MARKET_CODE, marketCode)
        return this
    }

    /**
     * The only setter that takes an Int; it passes the value straight to setParam under the key
     * "class", unlike the two String setters.
     */
    fun setClass(requestSource: Int): SimpleQuoteRequest {
        setParam(QUERY_KEY_CLASS, requestSource)
        return this
    }

    /* ******************************** Fun ******************************** */

    companion object {
        private const val QUERY_KEY_MARKET_CODE = "marketcode"
        private const val QUERY_KEY_STOCK_CODE = "stockcode"
        private const val QUERY_KEY_CLASS = "class"
    }
}
