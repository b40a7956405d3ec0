/*
 * Plain holder of a symbol and report type, not a BizParams; isHK defaults to true.
 */
package cn.belnorex.data.network.zeropocket.request.stock

data class IncomeStatementRequest(
    val symbol: String,
    val reportType: String,
    val isHK: Boolean = true
)
