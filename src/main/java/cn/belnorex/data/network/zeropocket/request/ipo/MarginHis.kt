package cn.belnorex.data.network.zeropocket.request.ipo

/**
 * 保证金历史
 */
data class MarginHis(
    val endDate: String,
    val margininfo: List<MargininfoX>,
    val startDate: String
)
