package cn.belnorex.data.network.zeropocket.request

// 获取手机或者邮箱验证码
class SMSRequest : BaseTradeRequest<SMSParams>()
