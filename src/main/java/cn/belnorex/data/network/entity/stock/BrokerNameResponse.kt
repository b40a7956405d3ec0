/*
 * Response wrapper that leaves its payload as a raw Gson JsonElement for callers to inspect.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.JsonElement

class BrokerNameResponse : BaseResponse<JsonElement>()
