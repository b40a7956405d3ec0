/*
 * Builds the query for an index quotes request. Each setter stores one string under a fixed key
 * through the inherited setParam and returns the same request, so calls can be chained in any
 * order.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseQueryRequest

class IndexQuotesRequest: BaseQueryRequest() {
    fun setGraphTabIndex(tabIndex: String) = this.apply {
        setParam(QUERY_KEY_GRAPH_TAB_INDEX, tabIndex)
    }

    fun setKLineNum(kLineNum: String) = this.apply {
        setParam(QUERY_KEY_K_LINE_NUM, kLineNum)
    }

    fun setConstituents(constituents: String) = this.apply {
        setParam(QUERY_KEY_CONSTITUENTS, constituents)
    }

    fun setStockCode(stockCode: String) = this.apply {
        setParam(QUERY_KEY_STOCK_CODE, stockCode)
    }

    fun setMarketCode(marketCode: String) = this.apply {
        setParam(QUERY_KEY_MARKET_CODE, marketCode)
    }


    /**
     * Each key is passed to setParam as a literal string, so renaming one changes the request that
     * is sent.
     */
    companion object {
        private const val QUERY_KEY_K_LINE_NUM = "klinenum"

        private const val QUERY_KEY_GRAPH_TAB_INDEX = "graph_tab_index"

        private const val QUERY_KEY_CONSTITUENTS = "constituents"

        private const val QUERY_KEY_CLICK = "click"
        private const val QUERY_KEY_LOGIN_OUT = "login_out"
        private const val QUERY_KEY_STOCK_CODE = "stockcode"
        private const val QUERY_KEY_MARKET_CODE = "marketcode"
    }
}
