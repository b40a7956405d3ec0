/*
 * Carries one page of history feedback records with paging counters; only the string and list
 * fields may be null, so every number and flag must be supplied.
 */
package cn.belnorex.data.network.zeropocket.response.feedback

data class HistoryFeedbackData(
    val dataSource: String? = null,
    val total: Int,
    val size: Int,
    val current: Int,
    val optimizeCountSql: Boolean,
    val searchCount: Boolean,
    val countId: String? = null,
    val maxLimit: Int,
    val pages: Int,
    val orders: List<Any>?,
    val records: List<RecordsItemResp>?
)
