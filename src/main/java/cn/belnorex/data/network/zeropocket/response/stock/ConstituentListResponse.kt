/*
 * Wraps a table of text: each inner list is one row of string cells.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class ConstituentListResponse(
    val data: List<List<String>>
)
