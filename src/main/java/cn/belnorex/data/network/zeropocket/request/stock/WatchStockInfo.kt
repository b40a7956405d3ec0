/*
 * Pairs one asset id with its isTop flag for quote requests.
 */
package cn.belnorex.data.network.zeropocket.request.stock

data class WatchStockInfo(
    val assetId: String,
    val isTop: Boolean,
)
