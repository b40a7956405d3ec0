/*
 * Carries the assetId that NewStockDetailRequest sends as its business parameters.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

data class NewStockDetailParams(
    val assetId: String
) : BizParams()
