/*
 * Captures the full generic type BaseResponse of TradeSystemStatusResp.Data so Gson can
 * deserialize the system status query reply.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.TradeSystemStatusResp
import com.google.gson.reflect.TypeToken

class TradeSystemStatusResponseType :
    TypeToken<BaseResponse<TradeSystemStatusResp.Data>>()
