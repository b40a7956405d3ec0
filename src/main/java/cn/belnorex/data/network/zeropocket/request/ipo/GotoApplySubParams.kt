/*
 * Carries only the asset ID and the two account strings, all non-null.
 */
package cn.belnorex.data.network.zeropocket.request.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

data class GotoApplySubParams(
    val assetId: String,
    val capitalAccount: String,
    val tradeAccount: String,
) : BizParams()
