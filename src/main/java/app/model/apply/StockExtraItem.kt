/*
 * Pairs a title, a value and a style string with an Extra object.
 */
package app.model.apply

import cn.belnorex.data.network.entity.stock.Extra

data class StockExtraItem(
    val title: String,
    val value: String,
    val showStyle: String,
    val extra: Extra,
)
