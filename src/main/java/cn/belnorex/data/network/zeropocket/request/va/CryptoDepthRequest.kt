/*
 * Holds parameters for a depth query, where count defaults to null when omitted.
 */
package cn.belnorex.data.network.zeropocket.request.va

data class CryptoDepthRequest(
    val assetId: String,
    val count: Int? = null, // 档数
)
