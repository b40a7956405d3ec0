/*
 * Supplies Gson the full TradeApplyIpoDetailResponse type, used to parse IPO apply-detail
 * responses.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailResponse

import com.google.gson.reflect.TypeToken

class IpoApplyDetailRespTypeToken : TypeToken<TradeApplyIpoDetailResponse>() {}
