package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 * 
 * @ClassName: MiniKRequest
 * @Description: 迷你K线图
 */
open class MiniKRequest: BaseRequest<MiniKParams>()
