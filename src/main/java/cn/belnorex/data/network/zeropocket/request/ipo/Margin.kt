/*
 * Holds a list of margin entries and three totals kept as strings.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

data class Margin(
    var margininfo: List<Margininfo>,
    val raisemoney: String,
    val subscribed: String,
    val totalmargin: String,
)
