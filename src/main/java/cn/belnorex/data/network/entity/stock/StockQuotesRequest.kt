/*
 * Builds the query parameters for a stock quote request on top of BaseQueryRequest. Each setter
 * hands its value to setParam under a fixed key from the companion object and returns the same
 * instance, so calls can chain, as in StockQuotesRequest().setStockCode(code).setMarketCode(mkt).
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseQueryRequest

class StockQuotesRequest : BaseQueryRequest() {

    fun setStockCode(stockCode: String): StockQuotesRequest {
        setParam(QUERY_KEY_STOCK_CODE, stockCode)
        return this
    }

    fun setMarketCode(marketCode: String): StockQuotesRequest {
        setParam(QUERY_KEY_MARKET_CODE, marketCode)
        return this
    }

    fun setStockType(stockType: String): StockQuotesRequest {
        setParam(QUERY_KEY_STOCK_TYPE, stockType)
        return this
    }

    fun setGraphTabIndex(tabIndex: String): StockQuotesRequest {
        setParam(QUERY_KEY_GRAPH_TAB_INDEX, tabIndex)
        return this
    }

    fun setKLineNum(kLineNum: String): StockQuotesRequest {
        setParam(QUERY_KEY_K_LINE_NUM, kLineNum)
        return this
    }

    /**
     * A null prepost never reaches setParam, so this call adds no prepost key to the query.
     */
    fun setPrepost(prepost: String?): StockQuotesRequest {
        prepost?.let {
            setParam(QUERY_KEY_STOCK_PREPOST, it)
        }
        return this
    }

    /**
     * Unlike the other setters, this one passes an Int rather than a String under the futu key.
     */
    fun setFuTuType(type: Int): StockQuotesRequest {
        setParam(QUERY_KEY_GREY_MARKET_FU_TU, type)
        return this
    }

    companion object {
        private const val QUERY_KEY_STOCK_CODE = "stockcode"
        private const val QUERY_KEY_MARKET_CODE = "marketcode"
        private const val QUERY_KEY_STOCK_TYPE = "stock_type"
        private const val QUERY_KEY_STOCK_PREPOST = "prepost"
        private const val QUERY_KEY_GRAPH_TAB_INDEX = "graph_tab_index"
        private const val QUERY_KEY_K_LINE_NUM = "klinenum"
        private const val QUERY_KEY_GREY_MARKET_FU_TU = "futu"
    }

}
