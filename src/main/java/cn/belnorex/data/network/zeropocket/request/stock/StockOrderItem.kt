/*
 * Plain data class, not BizParams; only sortNum is non-nullable.
 */
package cn.belnorex.data.network.zeropocket.request.stock

data class StockOrderItem(
    val stockType: String?,
    val assetId: String?,
    val mkt: String?,
    val sortNum: Int,
    val isTop: String?
)
