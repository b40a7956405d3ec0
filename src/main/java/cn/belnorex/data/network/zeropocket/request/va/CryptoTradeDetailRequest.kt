/*
 * Holds an asset id and a count, and neither has a default value.
 */
package cn.belnorex.data.network.zeropocket.request.va

data class CryptoTradeDetailRequest(
    val assetId: String,
    val count: Int,
)
