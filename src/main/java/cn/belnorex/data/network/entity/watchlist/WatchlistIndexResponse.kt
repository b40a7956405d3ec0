package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * WatchlistIndexResponse
 */
class WatchlistIndexResponse : BaseResponse<WatchlistIndexResponse.Data> () {

    /**
     * Defaults to null, so a missing index key gives null rather than an empty list.
     */
    class Data(
        @SerializedName("index")
        val indexListResp: List<WatchlistIndexItemResp>? = null, // 自选页指数列表
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves absent
     * keys null. It uses the same field codes as the watchlist quote extra, plus title for labels
     * such as HSI.
     */
    class WatchlistIndexItemResp(
        @SerializedName("0")
        val stockCode : String? = null, // 股票代码
        @SerializedName("1")
        val currentPrice : String? = null, // 当前价/行情最新价
        @SerializedName("2")
        val lastDayPrice : String? = null, // 昨收/行情昨收
            // 涨跌额
        @SerializedName("6")
        val changeValue : String? = null,
            // 涨跌幅
        @SerializedName("7")
        val changeRate : String? = null, // 涨跌幅
        @SerializedName("16")
        val stockState : String? = null, // 股票状态code	1-正常	2-涨跌停	4-停牌	8-除权	16-管制	32-ST	64-摘牌	128-P	256-L	512-停牌(HK)	1024-暂停买入	2048-暂停卖出	4096-交易中断	8192-交易中断不能竞价撤单	16384-警示/全球报价	32768-暂停买入卖出	65536-海港通 资金未实盘，暂时不能卖出		131072- IPO阶段	262144- PT+1	524288- 休市
        @SerializedName("100")
        val marketCode : String? = null, // 市场标识	股票市场:CNSESZ=深圳,CNSESH=上海, 港股市场:HK 美股市场:USANASDAQ=纳斯达克,NYSE=纽约,NYSEMKT=美交所
        @SerializedName("101")
        val chineseName : String? = null, // 中文名字
        @SerializedName("102")
        val englishName : String? = null, // 英文名字
        @SerializedName("ct")
        val colorType : String? = null, // 涨跌信号, 1-涨 2-跌 0-平
        @SerializedName("stock_type")
        val stockType : String? = null, // 证券类型
        @SerializedName("delay")
        val delay : String? = null, //延迟信号	0 表示实时；1表示延迟
        @SerializedName("title")
        val title : String? = null, // HSI等标题

    )
}
