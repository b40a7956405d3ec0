/*
 * Captures the full generic type BaseResponse of TradeOrderPageResp.Data so Gson can deserialize
 * it at runtime.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.TradeOrderPageResp
import com.google.gson.reflect.TypeToken

class TradeOrderPageResponseType :
    TypeToken<BaseResponse<TradeOrderPageResp.Data>>()
