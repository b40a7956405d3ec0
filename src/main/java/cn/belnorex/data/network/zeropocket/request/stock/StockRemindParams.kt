/*
 * BizParams subclass holding one required, non-nullable assetId and nothing else.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class StockRemindParams(
    val assetId: String
): BizParams()
