/*
 * A plain data holder that does not extend BaseRequest; isHK is true when the caller leaves it
 * out.
 */
package cn.belnorex.data.network.zeropocket.request.stock

data class CoreIndexRequest(
    val symbol: String,
    val fieldEnum: String,
    val reportType: String,
    val isHK: Boolean = true
)
