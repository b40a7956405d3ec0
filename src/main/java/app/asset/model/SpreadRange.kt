package app.asset.model

import java.math.BigDecimal

/**
 * One band of a spread table: prices from [from] to [to] move in steps of [spread].
 */
class SpreadRange(
    val from: BigDecimal,
    val to: BigDecimal,
    val spread: BigDecimal
)
