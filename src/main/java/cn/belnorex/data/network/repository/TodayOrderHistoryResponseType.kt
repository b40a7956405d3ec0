/*
 * Gson type token capturing BaseResponse of TradeTodayOrderHistoryRsp.Data so its generic argument
 * survives erasure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.TradeTodayOrderHistoryRsp
import com.google.gson.reflect.TypeToken

class TodayOrderHistoryResponseType :
    TypeToken<BaseResponse<TradeTodayOrderHistoryRsp.Data>>()
