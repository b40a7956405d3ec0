/*
 * Response keeping its payload as a raw Gson JsonElement for callers to interpret.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.JsonElement

class TradeBridgeResp: BaseResponse<JsonElement>() {

}
