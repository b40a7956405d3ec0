/*
 * Holds the fields for changing an existing order, which is identified by entrustNo, with its new
 * amount, price and operation type.
 */
package cn.belnorex.data.network.zeropocket.request.trade

/**
 * strategyPrice and orderTxnReference default to null, so plain updates can leave them out.
 */
data class NewTradeUpdateOrderRequest(
    val assetId: String,
    val capitalAccount: String,
    val entrustAmount: String,
    val entrustNo: String,
    val entrustPrice: String,
    val operationType: String,
    val orderType: String,
    val strategyPrice: String? = null,
    val entrustBs: String,
    val orderTxnReference: String? = null
)
