package cn.belnorex.data.network.zeropocket.request

//重绑用户手机号
class ReBindAccountRequest : BaseTradeRequest<ReBindAccountParams>()
