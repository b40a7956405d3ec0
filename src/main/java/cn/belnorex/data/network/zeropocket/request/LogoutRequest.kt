package cn.belnorex.data.network.zeropocket.request

//登出用户
class LogoutRequest : BaseRequest<LogoutBizParams>()
