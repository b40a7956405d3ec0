/*
 * Builds the k-line query through chained setters. Each setter stores its argument with the
 * inherited setParam under one of the fixed keys in the companion object and returns this. Every
 * value, even the count given to setKLineNum, is taken as a String, so callers convert numbers
 * first, e.g. setKLineNum("100").
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * 股票详情 - k 线 - 请求
 */
class StockKLineRequest : BaseQueryRequest() {

    /* ******************************** Fun ******************************** */

    fun setStockCode(stockCode: String): StockKLineRequest {
        setParam(QUERY_KEY_STOCK_CODE, stockCode)
        return this
    }

    fun setGraphEnd(end: String): StockKLineRequest {
        setParam(QUERY_KEY_END, end)
        return this
    }


    fun setGraphKType(kType: String): StockKLineRequest {
        setParam(QUERY_KEY_K_TYPE, kType)
        return this
    }

    fun setMarketCode(marketCode: String): StockKLineRequest {
        setParam(QUERY_KEY_MARKET_CODE, marketCode)
        return this
    }

    fun setGraphRight(right: String): StockKLineRequest {
        setParam(QUERY_KEY_RIGHT, right)
        return this
    }


    fun setKLineNum(kLineNum: String): StockKLineRequest {
        setParam(QUERY_KEY_K_LINE_NUM, kLineNum)
        return this
    }

    fun setStockType(stockType: String): StockKLineRequest {
        setParam(QUERY_KEY_STOCK_TYPE, stockType)
        return this
    }


    /* ******************************** Fun ******************************** */

    companion object {
        /**
         * The marketcode and stockcode keys match those in SimpleQuoteRequest, but each class
         * keeps its own private copy. Changing either wire key therefore means editing both
         * companion objects.
         */
        private const val QUERY_KEY_STOCK_TYPE = "stock_type"
        private const val QUERY_KEY_END = "end"
        private const val QUERY_KEY_K_TYPE = "ktype"
        private const val QUERY_KEY_MARKET_CODE = "marketcode"
        private const val QUERY_KEY_RIGHT = "right"
        private const val QUERY_KEY_STOCK_CODE = "stockcode"
        private const val QUERY_KEY_K_LINE_NUM = "klinenum"
    }
}
