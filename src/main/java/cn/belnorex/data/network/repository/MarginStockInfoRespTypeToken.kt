/*
 * Subclassing TypeToken keeps the generic BaseResponse<MarginStockInfoResp.Data> type readable at
 * runtime, so Gson can deserialize into it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.MarginStockInfoResp

import com.google.gson.reflect.TypeToken

class MarginStockInfoRespTypeToken : TypeToken<BaseResponse<MarginStockInfoResp.Data>>()
