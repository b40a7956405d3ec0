/*
 * Query request for return history. Each setter adds its date parameter only when the value is
 * non-null and returns this, so calls can be chained.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseQueryRequest

class ReturnHistoryRequest :  BaseQueryRequest(){
    fun setFromDate(fromDate: String?): ReturnHistoryRequest {
        if (fromDate != null) {
            setParam(QUERY_FROM_DATE, fromDate)
        }
        return this
    }

    fun setToDate(toDate: String?): ReturnHistoryRequest {
        if (toDate != null) {
            setParam(QUERY_TO_DATE, toDate)
        }
        return this
    }

    companion object {
        private const val QUERY_FROM_DATE = "fromdate"
        private const val QUERY_TO_DATE = "todate"
    }
}
