package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 自选列表置顶
 */
open class ZeroTopStockRequest : BaseRequest<ZeroTopStockParams>()
