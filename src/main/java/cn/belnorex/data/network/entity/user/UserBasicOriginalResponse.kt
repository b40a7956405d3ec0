package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.JsonObject

/**
 * 请求用户基本信息接口
 * 统一使用 JsonObject 获取数据
 */
class UserBasicOriginalResponse : BaseResponse<JsonObject>()
