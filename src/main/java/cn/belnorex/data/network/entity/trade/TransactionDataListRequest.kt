/*
 * Collects the query parameters for the statement list by storing each value through the inherited
 * setParam under a fixed lowercase key.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseQueryRequest

/**
 * 月结单查询 Req
 */
class TransactionDataListRequest : BaseQueryRequest() {
    /**
     * Each setter returns this, so calls chain. For example,
     * TransactionDataListRequest().setClientId("1").setStart(0).setCount(20) stores clientid,
     * start and count in one expression.
     */
    fun setClientId(clientId: String): TransactionDataListRequest {
        this.setParam(KEY_CLIENT_ID, clientId); return this
    }

    fun setCount(count: Int): TransactionDataListRequest {
        this.setParam(KEY_COUNT, count); return this
    }

    fun setFromDate(fromDate: String): TransactionDataListRequest {
        this.setParam(KEY_FROM_DATE, fromDate); return this
    }

    fun setStart(start: Int): TransactionDataListRequest {
        this.setParam(KEY_START, start); return this
    }

    fun setToDate(toDate: String): TransactionDataListRequest {
        this.setParam(KEY_TO_DATE, toDate); return this
    }

    fun setType(type: Int): TransactionDataListRequest {
        this.setParam(KEY_TYPE, type);return this
    }

    fun setUin(uin: String): TransactionDataListRequest {
        this.setParam(KEY_UIN, uin); return this
    }

    /**
     * These are the exact key names passed to setParam. start, count and type carry Int values,
     * while clientid, fromdate, todate and uin carry Strings. No date format is checked here.
     */
    companion object {
        // 月结单列表查询参数
        const val KEY_CLIENT_ID = "clientid"
        const val KEY_COUNT = "count"
        const val KEY_FROM_DATE = "fromdate"
        const val KEY_START = "start"
        const val KEY_TO_DATE = "todate"
        const val KEY_TYPE = "type"
        const val KEY_UIN = "uin"
    }
}
