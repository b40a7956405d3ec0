/*
 * Holds an optional market filter for an index query, which defaults to null.
 */
package cn.belnorex.data.network.zeropocket.request.va

data class CryptoMarketIndexRequest(
    val market: String? = null,
)
