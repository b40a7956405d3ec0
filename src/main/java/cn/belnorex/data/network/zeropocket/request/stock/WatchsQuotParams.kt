/*
 * Quote query parameters over stocks carrying isTop flags; sortField and direction must be passed,
 * even as null.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class WatchsQuotParams(
    val stockList: List<WatchStockInfo>,
    val sortField: Int?,
    val direction: Int?,
    val openIntelligentSort: Boolean = true,
    val pageMark: String? = null,
    val reqPage: String? = null
): BizParams()
