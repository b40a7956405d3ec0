/*
 * Bundles the data behind a timesharing view: grey market data, a price row, listing date, minute
 * chart tabs, optional trade points and trading time ranges.
 */
package cn.belnorex.data.network.zeropocket.response.stock

import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp

import java.util.ArrayList

/**
 * Only greyMarket can be reassigned after construction. The bsPointInfo and tradeTimeRange lists
 * default to null when omitted.
 */
data class TimesharingData(
    var greyMarket: GreyMarketResponse.Data?,
    val currentGraphTabIndex:String?,
    val price: RankItemResponse?,
    val listDate: String?,
    val graphTabData: ArrayList<MinuteKResponse.Data>,
    val bsPointInfo: List<TradeBSPointInfoResp.Data>? = null,
    val tradeTimeRange: List<TimeRange>? = null, // 交易的时间区间
)
