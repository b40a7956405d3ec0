/*
 * Carries six of CashFlowResponseItem's report fields, each nullable, so any of them may be
 * absent.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class ClashFlowModel(
    val growthRate: String?,
    val reportDesc: String?,
    val reportType: String?,
    val reportValue: String?,
    val valueDesc: String?,
    val yearEnd: String?
)
