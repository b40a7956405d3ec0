/*
 * Builds paging and time-range query parameters for loading more trade details. Each setter
 * forwards its value to setParam under a constant key and returns this, so calls chain, as in
 * TradeDetailMoreRequest().setStockCode(c).setStartTime(st).setEndTime(et).
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseQueryRequest

class TradeDetailMoreRequest : BaseQueryRequest() {

    /**
     * Start and end times are Long values passed on as given, with no conversion here.
     */
    fun setStartTime(st: Long): TradeDetailMoreRequest {
        setParam(QUERY_KEY_ST, st)
        return this
    }

    fun setEndTime(et: Long): TradeDetailMoreRequest {
        setParam(QUERY_KEY_ET, et)
        return this
    }

    fun setSort(sort: Int): TradeDetailMoreRequest {
        setParam(QUERY_KEY_SORT, sort)
        return this
    }

    /**
     * Shares the start key with setStart below; this overload passes an Int, while setStart passes
     * a String.
     */
    fun setStartNum(start: Int): TradeDetailMoreRequest {
        setParam(QUERY_KEY_START, start)
        return this
    }

    fun setStart(start: String): TradeDetailMoreRequest {
        setParam(QUERY_KEY_START, start)
        return this
    }

    /**
     * num is a String here, while sort and the numeric start take Int.
     */
    fun setNum(num: String): TradeDetailMoreRequest {
        setParam(QUERY_KEY_NUM, num)
        return this
    }

    fun setStockCode(stockCode: String): TradeDetailMoreRequest {
        setParam(QUERY_KEY_STOCK_CODE, stockCode)
        return this
    }

    fun setMarketCode(marketCode: String): TradeDetailMoreRequest {
        setParam(QUERY_KEY_MARKET_CODE, marketCode)
        return this
    }

    companion object {
        private const val QUERY_KEY_ST = "st"
        private const val QUERY_KEY_ET = "et"
        private const val QUERY_KEY_SORT = "sort"
        private const val QUERY_KEY_START = "start"
        private const val QUERY_KEY_NUM = "num"
        private const val QUERY_KEY_STOCK_CODE = "stockcode"
        private const val QUERY_KEY_MARKET_CODE = "marketcode"

    }

}
