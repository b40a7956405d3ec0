package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 个股行情聚合
 */
open class WatchListQuotRequest: BaseRequest<WatchListQuotParams>()
