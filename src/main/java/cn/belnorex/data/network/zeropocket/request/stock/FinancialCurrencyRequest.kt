/*
 * Business parameters carrying one asset id for a financial currency request.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class FinancialCurrencyRequest(val assetId: String): BizParams()
