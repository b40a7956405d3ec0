package cn.belnorex.data.network.zeropocket.request

/**
 * 获取用户基础信息
 */
class FetchUserInfoRequest: BaseRequest<UserInfoBizParams>()
