/*
 * Holds one cash-flow report entry as an immutable value; all eleven fields are non-null, and only
 * exchangeRate is typed as a number.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class CashFlowResponseItem(
    val currency: String,
    val exchangeRate: Int,
    val growthRate: String,
    val reportDesc: String,
    val reportType: String,
    val reportValue: String,
    val reportValueInit: String,
    val symbol: String,
    val unit: String,
    val valueDesc: String,
    val yearEnd: String
)
