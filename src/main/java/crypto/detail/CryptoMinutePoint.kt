package crypto.detail

/**
 * Only lastPrice arrives as text; the other values are numeric.
 */
class CryptoMinutePoint(
    // 最新价格
    val lastPrice: String,

    // 成交数量
    val volume: Double,
    // 成交金额
    val amount: Double,
    // 均价
    val averagePrice: Float,

    // 小时
    val minuteHourTime: String,
    // 日期
    val date: String
)
