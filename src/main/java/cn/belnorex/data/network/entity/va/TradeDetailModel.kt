/*
 * Holds one trade entry; all seven fields are nullable yet have no default.
 */
package cn.belnorex.data.network.entity.va

data class TradeDetailModel(
    val pos: Int?,
    val price: String?,
    val ry: Int?,
    val time: Long?,
    val type: Int?,
    val up: Boolean?,
    val volume: String?
)
