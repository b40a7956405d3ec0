/*
 * Collects query parameters for a stock ranking request, one fixed key per setter, through
 * setParam. Unlike MarketQuotesRequest, these setters return Unit, so calls cannot be chained.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseQueryRequest

class MarketStockRankRequest : BaseQueryRequest() {

    /**
     * hsHot_hands:最近热门 sectorSector:筛选沪深股票 showType:分两种 个股和分
     */
    fun setMarketKey(marketKey: String) {
        setParam(QUERY_KEY_MARKET_KEY, marketKey)
    }

    /**
     * 领头羊区域设置
     */
    fun setTab(tab: String) {
        setParam(QUERY_KEY_TAB, tab)
    }

    fun setNum(num: Int) {
        setParam(QUERY_KEY_NUM, num)
    }

    fun setReverse(reverse: Int) {
        setParam(QUERY_KEY_REVERSE, reverse)
    }

    /**
     * A null ahList skips setParam and leaves the parameter unset. The other setters call setParam
     * unconditionally.
     */
    fun setAhList(ahList: Int?) {
        ahList?.let { setParam(QUERY_KEY_AH_LIST, it) }
    }

    fun setSortField(sortField: Int) {
        setParam(QUERY_KEY_SORT_FIELD, sortField)
    }

    /**
     * These strings are the query keys sent to the server.
     */
    companion object {
        private const val QUERY_KEY_MARKET_KEY = "marketkey"
        private const val QUERY_KEY_TAB = "tab"
        private const val QUERY_KEY_NUM = "num"
        private const val QUERY_KEY_REVERSE = "reverse"
        private const val QUERY_KEY_AH_LIST = "ahlist"
        private const val QUERY_KEY_SORT_FIELD = "sort_field"
    }
}
