/*
 * Carries a capital account and a trade account, both required and non-null.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

data class CanApplyParams(
    val capitalAccount: String,
    val tradeAccount: String,
) : BizParams()
