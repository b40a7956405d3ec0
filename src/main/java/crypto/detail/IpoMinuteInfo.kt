package crypto.detail

/**
 * 分时IPO信息
 *
 * ipoPrice: 发行价格
 * prevClosePrice: 昨收价
 * date: 日期
 * minute: 分时点集合
 */
class IpoMinuteInfo(
    val ipoPrice: String,
    val prevClosePrice: Float,
    val date: String,
    val minute: List<CryptoMinutePoint>
)
