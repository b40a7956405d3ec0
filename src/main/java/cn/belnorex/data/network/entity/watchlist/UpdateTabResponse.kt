package cn.belnorex.data.network.entity.watchlist

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * UpdateTabResponse
 */
class UpdateTabResponse : BaseResponse<UpdateTabResponse.Data> () {

    /**
     * One portfolio entry; all quote fields sit under extra, which may be null.
     */
    class StockQuoteEntity(
        @SerializedName("productType")
        val productType: String?,// 标的类型
        @SerializedName("extra")
        val extra: WatchlistExtra?,
    )

    /**
     * Quote snapshot keyed by field codes. Every value is a nullable string, so prices and changes
     * must be parsed by the caller, and the value_6, value_7 and market_value_num fields are the
     * ones meant for sorting, not the display strings. plate_before_later, news and notice reuse
     * the AllStockResponse nested types. isZht has no SerializedName, so Gson matches it by its
     * property name.
     */
    class WatchlistExtra(
        @SerializedName("top_box")
        val topBox: String? = null, // 置顶
        @SerializedName("0")
        val stockCode: String? = null,// 股票代码
        @SerializedName("1")
        val currentPrice: String? = null,// 当前价/行情最新价
        @SerializedName("2")
        val lastDayPrice: String? = null,// 昨收/行情昨收
            // 涨跌额
        @SerializedName("6")
        val changeValue: String? = null,
            // 涨跌幅
        @SerializedName("7")
        val changeRate: String? = null, // 涨跌幅
        @SerializedName("16")
        val stockState: String? = null, // 股票状态code	1-正常	2-涨跌停	4-停牌	8-除权	16-管制	32-ST	64-摘牌	128-P	256-L	512-停牌(HK)	1024-暂停买入	2048-暂停卖出	4096-交易中断	8192-交易中断不能竞价撤单	16384-警示/全球报价	32768-暂停买入卖出	65536-海港通 资金未实盘，暂时不能卖出		131072- IPO阶段	262144- PT+1	524288- 休市
        @SerializedName("100")
        val marketCode: String? = null, // 市场标识	股票市场:CNSESZ=深圳,CNSESH=上海, 港股市场:HK 美股市场:USANASDAQ=纳斯达克,NYSE=纽约,NYSEMKT=美交所
        @SerializedName("101")
        val chineseName: String? = null, // 中文名字
        @SerializedName("102")
        val englishName: String? = null, // 英文名字
        @SerializedName("157")
        val isin: String? = null, //ISIN代码
        @SerializedName("ct")
        val colorType: String? = null, // 涨跌信号, 1-涨 2-跌 0-平
        @SerializedName("stock_type")
        val stockType: String? = null, // 证券类型
        @SerializedName("delay")
        val delay: String? = null, //延迟信号	0 表示实时；1表示延迟
        @SerializedName("is_set_msg")
        val isSetMsg: String? = null, // 1、0 是否设置提醒
        @SerializedName("market_value")
        val marketValue: String? = null, // 标的市值
        @SerializedName("market_value_num")
        val marketValueNum: String? = null, // 排序字段：标的市值
        @SerializedName("value_6")
        val changeValueNum: String? = null, // 排序字段：涨跌额
        @SerializedName("value_7")
        val changeRateNum: String? = null, // 排序字段：涨跌幅
        @SerializedName("plate_before_later")
        val offExchangeResp: AllStockResponse.WatchlistStockOffExchangeResp? = null,// 标的盘前盘后行情数据
        @SerializedName("205")
        val hsgConnectFlag: String? = null, // 0、1通,0不通（港股才有,只有完全不允许港股通的才是0,其余都传1+可通的排在前面+ 不可通的再排后面）
        @SerializedName("319")
        val currency: String? = null, // 币种，美元: USD，港币: HKD，欧元: EUR，澳元: AUD，人民币:CNY，  0 未知
        @SerializedName("news")
        val newsResp: AllStockResponse.WatchlistStockNewsResp? = null, //消息模块数据
        @SerializedName("notice")
        val noticeResp: AllStockResponse.WatchlistStockNoticeResp? = null, //公告模块数据
        @SerializedName("mk_err_ok")
        val mkErr: String? = null, // 没有行情数据(0代表没数据)
        @SerializedName("tab")
        val tab: List<String>? = null, // 自选分组ID
        val isZht: Boolean = true,
    )

    /**
     * version follows the st=1 / m=2 scheme; portfolio may be null when nothing comes back.
     */
    class Data(
        @SerializedName("version")
        val version: String?, // 版本号, st版本号 =	1；m版本号 = 2
        @SerializedName("portfolio")
        val portfolio: List<StockQuoteEntity>?,
    )
}
