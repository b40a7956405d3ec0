package cn.belnorex.data.network.zeropocket.request

//重绑用户邮箱
class ReBindEmailRequest : BaseTradeRequest<ReBindEmailParams>()
