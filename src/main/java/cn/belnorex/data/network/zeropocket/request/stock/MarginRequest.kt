package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 
 * @ClassName: MarginRequest
 * @Description: 融资融券
 */
open class MarginRequest : BaseRequest<MarginParams>()
