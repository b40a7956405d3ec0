/*
 * Summarizes one income report period, with nullable text for turnover, net profit, margin and
 * their descriptions.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class IncomeStatementModel(
    val netProfitMargin: String?,
    val netProfitNew: String?,
    val netProfitNewDesc: String?,
    val reportDesc: String?,
    val reportType: String?,
    val turnover: String?,
    val turnoverDesc: String?,
    val yearEnd: String?,
)
