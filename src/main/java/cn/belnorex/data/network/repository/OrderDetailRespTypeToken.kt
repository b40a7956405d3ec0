/*
 * Captures BaseResponse<OrderDetailsResp.Data> as a runtime type, which
 * queryHistoryOrderDetailCall passes to JsonUtils.fromJsonElement.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.OrderDetailsResp

import com.google.gson.reflect.TypeToken

class OrderDetailRespTypeToken : TypeToken<BaseResponse<OrderDetailsResp.Data>>() {}
