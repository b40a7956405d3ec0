package cn.belnorex.data.network.entity.watchlist

import com.google.gson.annotations.SerializedName

/**
 * (精简版)(内部)获取指定指定自选股tab顶部指数数据接口的请求参数，新加了个指定特定列表
 */
class WatchlistIndexRequest(
    @SerializedName("data")
    val index: List<String>, // 指定查询指定选自股tab顶部指数数据，传入下列变量组成的字符串.SH-上证综指（000001）、SZ-深圳成指（399001）、HSI-恒生指数（30015）、HSTECH-恒生科技指数（HML）、HSCEI-恒生国企指数（H30366），默认查询所有
)
