/*
 * Parameters applying one operateType to a batch of asset ids.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class ZeroSpecialFocusStockParams(
    val assetIds: List<String>,
    val operateType: Int,//操作类型
): BizParams()
