/*
 * Pairs an assetId with a dateInterval string in one BizParams payload.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class BuyOrSaleBrokersParams(
    val assetId: String,
    val dateInterval: String
) : BizParams()
