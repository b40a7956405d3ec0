/*
 * Builds the query parameters for a warrant list request on top of BaseQueryRequest. Each setter
 * passes one fixed key and its value to the inherited setParam and returns this, so calls can be
 * chained, e.g. WarrantsRequest().setMarketCode(m).setNum(20).setSortType(1).
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseQueryRequest

class WarrantsRequest : BaseQueryRequest() {

    companion object {
        /**
         * Key names handed to setParam; changing a string changes the key under which that value
         * is stored.
         */
        private const val QUERY_KEY_MARKET_CODE = "marketcode"
        private const val QUERY_KEY_NUM = "num"
        private const val QUERY_KEY_NUM_FLAG = "numFlag"
        private const val QUERY_KEY_OFFSET = "offset"
        private const val QUERY_KEY_SORT_FIELD = "field"
        private const val QUERY_KEY_SORT_TYPE = "sort"
        private const val QUERY_KEY_STOCK_CODE = "stockcode"
    }

    /**
     * 市场代码
     */
    fun setMarketCode(marketCode: String): WarrantsRequest {
        setParam(QUERY_KEY_MARKET_CODE, marketCode)
        return this
    }

    /**
     * 数量为负值时, 取当前时间之前的数据
     * 数量为正值时, 取当前时间之后的数据
     */
    fun setNum(num: Int): WarrantsRequest {
        // num is passed as is; its sign picks the direction noted above, and zero gets no special
        // handling here.
        setParam(QUERY_KEY_NUM, num)
        return this
    }

    /**
     * 1表示向后查询（以偏移为基点向后查询）
     * 2表示向前查询（以偏移为基点向前查询）
     */
    fun setNumFlag(numFlag: Int): WarrantsRequest {
        // numFlag is not checked against the two documented values.
        setParam(QUERY_KEY_NUM_FLAG, numFlag)
        return this
    }

    /**
     * 偏移, 时分秒
     */
    fun setOffset(offset: Int): WarrantsRequest {
        setParam(QUERY_KEY_OFFSET, offset)
        return this
    }

    /**
     * 排序字段
     * 发行量(volume)
     * 街货量(outStandingAmount)
     * 转换比率(cvrtRatio)
     * 潜在溢价(premium)
     * 街货比率(outStandingPct)
     * 有效杠杆(egearing)
     * 行使价(strikePrice)
     */
    fun setSortField(sortField: String): WarrantsRequest {
        setParam(QUERY_KEY_SORT_FIELD, sortField)
        return this
    }

    /**
     * 0升序，1降序
     */
    fun setSortType(sortType: Int): WarrantsRequest {
        // Pass 0 or 1 as noted; any other value goes through unchecked.
        setParam(QUERY_KEY_SORT_TYPE, sortType)
        return this
    }

    /**
     * 股票代码
     */
    fun setStockCode(stockCode: String): WarrantsRequest {
        setParam(QUERY_KEY_STOCK_CODE, stockCode)
        return this
    }

}
