package cn.belnorex.data.network.zeropocket.request

// 获取异动信息
open class TopFiveRequest : BaseRequest<TopFiveParams>()
