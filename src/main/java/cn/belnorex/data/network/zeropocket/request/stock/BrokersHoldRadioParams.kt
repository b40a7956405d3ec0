/*
 * Holds a single assetId as the payload for BrokersHoldRadioRequest.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class BrokersHoldRadioParams(
    val assetId: String,
) : BizParams()
