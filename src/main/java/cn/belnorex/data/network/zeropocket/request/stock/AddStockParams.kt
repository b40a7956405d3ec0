/*
 * Pairs two id lists, groupIds and assetIds, in one BizParams payload.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class AddStockParams(
    val groupIds: List<String>,
    val assetIds: List<String>
) : BizParams()
