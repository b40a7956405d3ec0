package app.trade.model

/**
 * header 信息
 *
 */
class HeaderInfo(
    val headerTitle: String,
    val headerAmount: String?
)
