/*
 * Gson type token capturing BaseResponse of OrderDetailsResp.Data for parsing today's order
 * detail.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.OrderDetailsResp
import com.google.gson.reflect.TypeToken

class TodayOrderDetailResponseType :
    TypeToken<BaseResponse<OrderDetailsResp.Data>>()
