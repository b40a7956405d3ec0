package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 个股行情聚合（带置顶参数）
 */
open class WatchsQuotReq: BaseRequest<WatchsQuotParams>()
