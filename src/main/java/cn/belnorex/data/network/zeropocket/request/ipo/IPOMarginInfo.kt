/*
 * Pairs a Margin with a MarginHis; both are required and non-null.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

data class IPOMarginInfo(
    val margin: Margin,
    val marginHis: MarginHis,
)
