/*
 * Holds K-line query parameters, where only assetId is required and the rest default to null.
 */
package cn.belnorex.data.network.zeropocket.request.va

data class CryptoKLineRequest(
    val assetId: String,
    val type: String? = null,
    val count: Long? = null,
    val ts: Long? = null,
)
