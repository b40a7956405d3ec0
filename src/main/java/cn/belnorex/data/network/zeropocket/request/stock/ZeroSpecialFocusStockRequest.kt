package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 特别关注
 */
open class ZeroSpecialFocusStockRequest : BaseRequest<ZeroSpecialFocusStockParams>()
