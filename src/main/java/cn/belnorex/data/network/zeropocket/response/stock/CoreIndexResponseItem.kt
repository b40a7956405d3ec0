/*
 * Holds one core-index report entry with fifteen non-null fields; grossProfitRate and
 * returnCapitalEmploy are Int, while the other figures, eps and nav included, are strings.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class CoreIndexResponseItem(
    val assetLiabilityRatio: String,
    val cashFlowPershare: String,
    val eps: String,
    val grossProfitRate: Int,
    val growthRate: String,
    val nav: String,
    val reportDesc: String,
    val reportType: String,
    val reportValue: String,
    val reportValueInit: String,
    val returnCapitalEmploy: Int,
    val symbol: String,
    val unit: String,
    val valueDesc: String,
    val yearEnd: String
)
