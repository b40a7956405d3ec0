/*
 * Wraps delivered-list items with an integer total stored separately from the list.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

data class DeliveredListResponse(
    val total: Int,
    val list: List<DeliveredLisItem>,
)
