package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

/**
 * 无参数的请求
 */
class NoParams:BizParams()
