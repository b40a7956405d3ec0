/*
 * Models the aggregated trade asset response that Gson fills from JSON: the BaseResponse envelope
 * carries one Data, which groups market, position, total and fund lists. The crypto lists reuse
 * the MarketAsset and Position shapes. Amounts and ratios are all kept as Strings, so callers must
 * parse numbers themselves.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class NewTradeAggregateAssetResp : BaseResponse<NewTradeAggregateAssetResp.Data>() {
    data class Data(
            val marketAssets: List<MarketAsset>,
            val positions: List<Position>,
            val totalAssets: List<TotalAsset>,
            val fundAsset: List<FundAsset>,
            val cryptoAssets: List<MarketAsset>,
            val cryptoPositions: List<Position>
    ) {
        /**
         * Declared in the class body rather than the constructor, so it is left out of the equals,
         * hashCode, copy and toString that Data gets as a data class; it starts null and can be
         * assigned after parsing.
         */
        var bound : NewRiskLevelResp.Data? = null
    }

    /**
     * The first five fields are var and can be changed after parsing; moneyType and the fund and
     * crypto values are read-only.
     */
    data class TotalAsset(
            var asset: String, // 总资产
            var cash: String, // 可用资金
            var incomeBalance: String, // 总盈亏
            var marketValue: String, // 证券市值
            var marketValueAddFund: String, //证券市值+基金市值
            val moneyType: String, //币种
            val marketValueFund: String, //基金市值
            val marketValueCrypto: String // 加密货币总市值
    )

    data class Position(
            val assetId : String,
            val closePrice: String,
            val costPrice: String, // 持仓成本
            val currentAmount: String, // 持仓数
            val enableAmount: String, // 可卖数量
            val incomeBalance: String, // 总盈亏
            val incomeRatio: String, // 总盈亏比例
            val keepCostPrice: String,
            val lastPrice: String, // 当前价格
            val marketValue: String, // 市值
            val moneyType: String, // 币种
            val stockName: String, // 持仓名称
            val todayIncome: String, // 今日盈亏
            val todayIncomeRatio: String, // 今日盈亏比例
            val assetRatio: String, // 占比
            val marketType: String, // 市场
            val stockType: String
    )

    data class MarketAsset(
        val enableBalance: String,
        val fetchBalance: String, // 可取
        val cashBalance: String, // 资金余额
        val frozenBalance: String, // 冻结部分
        val incomeBalance: String,
        val incomeBalanceRatio: String,
        val marketType: String, // 市场
        val marketValue: String, // 市场总市值
        val maxExposure: String,
        val moneyType: String, // 币种
        val todayIncome: String, // 当日盈亏
        val todayIncomeRatio: String,
        val tradedayBalance: String,
        val unsettBalance: String
    )

    /**
     * fundInfos is nullable, so code reading the held funds must handle a null list as well as an
     * empty one.
     */
    data class FundAsset(
            val available: String,
            val currency: String, // 币种
            val frozen: String,
            val fundInfos: List<FundInfo>?,
            val total: String, // 总资产
            val totalCost: String, // 总投入
            val totalMarketProfit: String, // 总收益
            val totalReturn: String,
            val totalMarketValue : String, // 总市值
            val totalYesterdayGainLoss: String,
            val transited: String,
            val withdraw: String,
            val enableBalance: String
    )

    data class FundInfo(
            val currency: String,
            val gainLoss: String, // 盈亏额
            val isin: String, // ISIN
            val marketValue: String, // 市值
            val name: String, // 名称
            val nameEN: String,
            val nameLegal: String,
            val productCode: String,
            val productId: String,
            val regularPlanFlag: Int,
            @SerializedName("return")
            val fundInfoReturn: String, // 盈亏比例
            val yesterdayGainLoss: String, // 昨日盈亏额
            val yesterdayReturn: String, // 昨日盈亏比例
            val assetRatio: String // 占比
    )
}
