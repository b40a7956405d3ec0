/*
 * Business parameters carrying the single asset id for a margin query.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class MarginParams(val assetId: String): BizParams()
