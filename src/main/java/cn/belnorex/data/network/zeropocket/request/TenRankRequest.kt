package cn.belnorex.data.network.zeropocket.request

// 十档行情
open class TenRankRequest : BaseRequest<TenRankParams>()
