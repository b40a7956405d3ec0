package cn.belnorex.stock.model

/**
 * The pre-/after-market block of the stock page: [title], [value] in [valueColor], a [subtitle]
 * and the rows the block unfolds.
 */
class PreMarketInfo(
    val title: String,
    val value: String,
    val valueColor: Int,
    val subtitle: String,
    val items: List<PreMarketItem>
)

/** One row of the pre-/after-market block: [name] and [value] in [color]. */
class PreMarketItem(
    val name: String,
    val value: String,
    val color: Int
)
