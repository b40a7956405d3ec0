/*
 * Builds the paged query for the stock calendar's purchasable list. Each setter stores one
 * parameter through BaseQueryRequest.setParam and returns the same instance, so calls chain, e.g.
 * setClientId(id).setNum(20).setStart(0).
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * 股票日历可申
 */
class StockCalendarPurchasingRequest : BaseQueryRequest() {

    /**
     * The query keys are private, so the setters below are the only way this class writes these
     * parameters.
     */
    companion object {
        private const val QUERY_KEY_CLIENT_ID = "clientid"
        private const val QUERY_KEY_NUM = "num"
        private const val QUERY_KEY_START = "start"
    }

    fun setClientId(
        clientId: Int
    ): StockCalendarPurchasingRequest {
        setParam(QUERY_KEY_CLIENT_ID, clientId)
        return this
    }

    /**
     * 每次请求数据条数
     */
    fun setNum(number: Int): StockCalendarPurchasingRequest {
        setParam(QUERY_KEY_NUM, number)
        return this
    }

    /**
     * 从第几条开始获取数据
     */
    fun setStart(start: Int): StockCalendarPurchasingRequest {
        // With num as the page size, successive pages use start values of 0, 20, 40 when num is
        // 20.
        setParam(QUERY_KEY_START, start)
        return this
    }

}
