/*
 * Business parameters carrying the single asset id for the fund holdings request.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class MoneyParams(val assetId: String): BizParams()
