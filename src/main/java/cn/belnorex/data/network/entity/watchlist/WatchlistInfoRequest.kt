package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * (内部)获取指定标的股票自选列表中实时分时估值数据值的请求参数
 */
class WatchlistInfoRequest(
    @SerializedName("data")
    val data: WatchlistQuery, // 自选股查询的columns	，字段为：100-标的所属市场  101-中文名字
)
