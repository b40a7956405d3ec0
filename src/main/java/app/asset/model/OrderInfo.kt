/*
 * Holds one stock order's fields, all as strings; trigger price and valid period default to empty
 * strings and the transaction reference to null, so callers may omit them.
 */
package app.asset.model

class OrderInfo(
        val bidAsk: String, val moneyType: String, val stockCode: String, val stockType: String,
        val stockName: String, val orderPrice: String, val orderVol: String, val businessVol: String,
        val lastOrderID: String, val orderStatus: String,
        val marketCode: String, val orderProp: String, val sessionType: String,
        val triggerPrice: String = "", val validPeriod: String = "", val orderTxnReference: String? = null

)
