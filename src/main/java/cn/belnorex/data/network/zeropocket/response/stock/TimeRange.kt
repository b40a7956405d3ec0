package cn.belnorex.data.network.zeropocket.response.stock

/**
 * 时间区间信息
 **/
data class TimeRange(
    val start: String?,
    val end: String?
)
