/*
 * Gson type token capturing BaseResponse of TradeOrderHistoryResp.Data for parsing the order
 * history envelope.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.TradeOrderHistoryResp
import com.google.gson.reflect.TypeToken

class OrderHistoryResponseType :
    TypeToken<BaseResponse<TradeOrderHistoryResp.Data>>()
