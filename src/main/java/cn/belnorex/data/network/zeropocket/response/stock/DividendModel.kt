/*
 * Holds a dividend record where only id is non-null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class DividendModel(
    val exDate: String?,
    val id: Long,
    val payableDate: String?,
    val statement: String?,
    val stockCode: String?
)
