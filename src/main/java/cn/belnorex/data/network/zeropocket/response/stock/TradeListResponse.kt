/*
 * Wraps the non-null list of Data entries of a trade list reply.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class TradeListResponse(
        val data: List<Data>
)
