package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * K线
 */
open class KLineRequest : BaseRequest<KLineParams>()
