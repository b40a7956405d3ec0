package bidask

/**
 * The order book: the bid and ask shares in percent, and the levels, alternating bid and ask
 * level by level.
 */
data class BidAskModel(
    val bidRatio: Float,
    val askRatio: Float,
    val queue: List<BidAskQueue>
)
