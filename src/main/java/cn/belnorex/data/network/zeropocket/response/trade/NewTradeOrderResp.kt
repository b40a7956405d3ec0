/*
 * Models a response whose payload is a list of order records, with every value, including amounts,
 * prices, dates and times, carried as text.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse

/**
 * The payload type given to BaseResponse is a list, so one response can hold zero or more Data
 * entries.
 */
class NewTradeOrderResp : BaseResponse<List<NewTradeOrderResp.Data>>() {
    /**
     * Callers must parse the numeric and date strings themselves; only moneyType and
     * orderTxnReference are nullable.
     */
    data class Data(
        val assetId: String,
        val businessAmount: String,
        val businessBalance: String,
        val businessDate: String,
        val businessTime: String,
        val entrustAmount: String,
        val entrustBs: String,
        val entrustDate: String,
        val entrustNo: String,
        val entrustPrice: String,
        val entrustProp: String,
        val entrustStatus: String,
        val entrustTime: String,
        val orderType: String,
        val stockName: String,
        val stockType: String,
        val deadlineDate: String,
        val sessionType: String,
        val moneyType: String? = null,
        val orderTxnReference: String? = null
    )
}
