/*
 * Stock-order payload for one group. The assetId and isMoveTop properties default to null, so
 * callers may pass only groupId and list.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class UpdateStockOrderParams(
    val groupId: String,
    val list: List<StockOrderItem>,
    val assetId: String? = null,
    val isMoveTop: Boolean? = null
) : BizParams()
