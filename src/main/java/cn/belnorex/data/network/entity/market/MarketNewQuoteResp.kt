/*
 * Describes the shape of a market quote payload so Gson can build it from JSON, with BaseResponse
 * carrying the nested Data as its payload type. Data gathers index, industry and concept rows as
 * lists of string lists, an up/down count summary, balance entries and top-ten transaction groups,
 * and each group nests the row classes declared after it. Values such as prices and counts arrive
 * as Strings, and most fields are nullable, so a missing key leaves null rather than failing the
 * parse. Where @SerializedName is absent, as in MarketQuotaBalance, TopTenTransaction and
 * TransactionData, Gson matches JSON keys to the Kotlin property names, so renaming those
 * properties changes which keys are read. Rank, Index, IndexItemData and RankData are not reached
 * from Data; Rank holds RankData rows and Index holds IndexItemData rows.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * description ：改版后行情数据
 */
class MarketNewQuoteResp : BaseResponse<MarketNewQuoteResp.Data>() {

    /**
     * idxs 指数数据逻辑
     * indus 行业板块
     * concepts 概念板块
     * stokUpDowns 涨跌家数
     * marketQuotaBalance 北上、南下数据
     * topTenTransactions 十大热门交易
     */
    class Data(
        @SerializedName("idxs") val idxs: List<List<String>>?,
        @SerializedName("indus") val indus: List<List<String>>?,
        @SerializedName("concepts") val concepts: List<List<String>>?,
        @SerializedName("stokUpDowns") val StokUpDowns: StokUpDowns?,
        @SerializedName("marketQuotaBalance") val marketQuotaBalance: MutableList<MarketQuotaBalance>?,
        @SerializedName("topTenTransactions") val topTenTransactions: MutableList<TopTenTransaction>?
    )

    /**
     * upCount 上涨家数
     * downCount 下跌家数
     * noUpDownCount 平盘
     * updateTime 最后更新时间
     * totalTurnOver 成交额
     */
    class StokUpDowns(
        @SerializedName("upCount") val upCount : String?,
        @SerializedName("downCount") val downCount : String?,
        @SerializedName("noUpDownCount") val noUpDownCount : String?,
        @SerializedName("updateTime") val updateTime : String?,
        @SerializedName("totalTurnOver") val totalTurnOver : String?
    )

    /**
     * type 类型
     * tradeDate 交易日期
     * marketType 市场类型（北上、南下）
     * lastPosAmt 前日余额（元）
     * posAmt 总余额（元）
     */
    class MarketQuotaBalance(
        val type: String,
        val tradeDate: String?,
        val marketType: String,
        val lastPosAmt: String?,
        val posAmt: String?
    )

    /**
     * updateDate 更新日期
     * marketType 市场类型（北上、南下）
     * quotaList 十大交易记录
     */
    class TopTenTransaction(
        val updateDate: String?,
        val marketType: String,
        val quotaList: MutableList<TransactionData>?
    )
    /**
     * assetId 股票编码
     * stkName 股票名称
     * secSType 码表值
     * price 最新价
     * changePct 涨幅
     * buyAndSellTurnover 成交金额
     */
    class TransactionData(
        val assetId : String,
        val stkName : String,
        val secSType : Int,
        val price : String?,
        val changePct : String?,
        val buyAndSellTurnover : String?
    )

    /**
     * 排行信息
     */
    class Rank(
        @SerializedName("title") val title: String?,
        @SerializedName("item") val sectorItemType: String?,
        @SerializedName("sector") val sector: String?,
        @SerializedName("reverse") val reverse: String?,
        @SerializedName("sort_field") val sortField: String?,
        @SerializedName("stock_type") val stockType: String?,
        @SerializedName("data") val data: MutableList<RankData>?
    )

    /**
     * 指数
     */
    class Index(
        @SerializedName("data") val data: MutableList<IndexItemData>?
    )

    class IndexItemData(
        @SerializedName("100") val marketCode: String?,
        @SerializedName("0") val stockCode: String?,
        @SerializedName("7") val changeRatio: String?,
        @SerializedName("6") val changeValue: String?,
        @SerializedName("1") val lastPrice: String?,
        @SerializedName("101") val stockNameCn: String?,
        @SerializedName("102") val stockNameEn: String?,
        @SerializedName("ct") val colorType: String?,
        @SerializedName("stock_type") val stockType: String?
    )

    /**
     * 个股信息
     */
    class RankData(
        @SerializedName("100") val marketCode: String?,
        @SerializedName("0") val stockCode: String?,
        @SerializedName("1") val lastPrice: String?,
        @SerializedName("2") val prevClosePrice: String?,
        @SerializedName("6") val changeValue: String?,
        @SerializedName("7") val changeRatio: String?,
        @SerializedName("8") val volume: String?,
        @SerializedName("9") val amount: String?,
        @SerializedName("11") val amplitude: String?,
        @SerializedName("12") val turnoverRate: String?,
        @SerializedName("13") val peRatio: String?,
        @SerializedName("14") val pbRatio: String?,
        @SerializedName("18") val tradedMarketValue: String?,
        @SerializedName("19") val totalMarketValue: String?,
        @SerializedName("101") val stockNameCn: String?,
        @SerializedName("102") val englishName: String?,
        @SerializedName("ct") val colorType: String?,
        @SerializedName("23") val rate: String?,
        @SerializedName("hk") val hkData: RankItemDetailData.RankAHData?,
        @SerializedName("hs") val hsData: RankItemDetailData.RankAHData?,
        @SerializedName("stock_type") val stockType: String?,
        @SerializedName("sv") val sv: String?
    )

}
