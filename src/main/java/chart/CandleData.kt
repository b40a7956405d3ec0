package chart

/**
 * Only close and dateTime are readable outside; the other fields are private.
 */
class CandleData constructor(
    private val volume: Double, //成交量
    private val high: Double, //最大价格
    private val low: Double, //最小价格
    private val open: Double, //最开始
    val close: Double, //最后的
    val dateTime: String, //完整时间
    private val timeStamp: Long
)
