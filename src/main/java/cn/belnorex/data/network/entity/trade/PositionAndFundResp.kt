/*
 * Models the combined funds-and-holdings response, which Gson reads into a tree: BaseResponse
 * carries Data, whose data holds one PositionAndFund with three independent lists.
 * marketPositionGroup has one MarketPosition per market, including markets with no holdings. Each
 * MarketPosition owns a position list of current holdings and a freePosition list of closed ones,
 * both typed as Position. moneyGroup and totalGroup hold per-currency entries matched by
 * moneyType. Several JSON keys differ from the Kotlin names, for example "marketPostionGroup",
 * "curVol" for holdingCount and "avBuyPrice" for costPrice, so those annotations must stay if
 * properties are renamed. All values are nullable strings.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 *  查询资金&持仓
 */
class PositionAndFundResp : BaseResponse<PositionAndFundResp.Data>() {
    /**
     * Same envelope shape as in the order-detail response: funcID and uin sit beside a nullable
     * payload. A missing data key yields a null PositionAndFund rather than an empty one, so
     * callers need data?.data?.moneyGroup before iterating.
     */
    class Data(
            val funcID: String?,
            val uin: String?,
            val data: PositionAndFund?
    )

    /*查询资金+持仓*/
    class PositionAndFund(
            @SerializedName("marketPostionGroup")
            val marketPositionGroup: List<MarketPosition>?,/*持仓分市场信息，列表(包含无持仓的市场信息)*/
            val moneyGroup: List<MoneyGroup>?,  /*分币种资金信息，列表*/
            val totalGroup: List<TotalGroup>?   /*分币种汇总信息，列表(非总的综合汇总信息)*/
    )

    /*持仓分市场信息，列表(包含无持仓的市场信息)*/
    class MarketPosition(
            val marketCode: String?,    /*市场编码*/
            val moneyType: String?,     /*币种*/
            val totalProfit: String?,   /*市场盈亏 当前市场总市值-总买入成本*/
            val totalProfitRatio: String?, /*市场盈亏比例*/
            val totalValue: String?,    /*持仓总市值*/
            val position: List<Position>?,     /*持仓数据*/
            val freePosition: List<Position>?, /*已清仓信息*/
            val totalAvBuyCost: String?, /*总买入成本*/
    )

    /*持仓*/
    class Position(
            val marketCode: String?,/*市场编码*/
            @SerializedName("stockCode")
            val stockCode: String?,/*证券代码*/
            @SerializedName("stockName")
            val stockName: String?,/*证券名称*/
            @SerializedName("stockNameEn")
            val stockNameEn: String?,/*英文名*/
            @SerializedName("stockNameTc")
            val stockNameTc: String?,/*繁体名*/
            val stockType: String?,/*证券类别*/
            val moneyType: String?,/*币种*/
            @SerializedName("marketValue")
            val marketValue: String?,/*持仓市值*/
            @SerializedName("curVol")
            val holdingCount: String?,/*持仓数量*/
            val enableVol: String?,/*可用数量*/
            @SerializedName("lastPrice")
            val currentPrice: String?,/*当前市价*/
            @SerializedName("avBuyPrice")
            val costPrice: String?,/*买入均价*/
            @SerializedName("curProfit")
            val profitAndLoss: String?,/*盈亏(=市值-成本-手续费)*/
            @SerializedName("curProfitRatio")
            val profitAndLossRatio: String?,/*盈亏比例*/
            val stockStatus: String?,/*交易状态: 0停牌 1正常 2不可交易(不可买卖) 3 新股不能交易 4 当日不能交易*/
            val suspendDays: String?,/*停牌天数*/
            val orgAvBuyPrice: String?,/*原币买入均价*/
    )

    /*分币种资金信息，列表*/
    class MoneyGroup(
            val availableBalance: String?,/*可取金额(可用币种余额)*/
            val billBalance: String?,/*交收宽裕(TTrading + TSettling - TWithhold)*/
            val enableBalance: String?,/*可用金额*/
            val fetchBalance: String?,/*最大可取金额*/
            val frozenBalance: String?,/*冻结金额(港币、人民币合并成总资产统计)*/
            val marginValue: String?,/*保证金值*/
            val moneyType: String?,/*币种*/
            val uncomeBalance: String?,/*应收合计（浮动保证金[预留字段]+移仓费+贷方利息+交收金额+应收费用）*/
    )

    /*分币种汇总信息，列表(非总的综合汇总信息)*/
    class TotalGroup(
            val moneyType: String?,/*币种*/
            val totalMarketValue: String?,/*持仓总市值(分币种汇总计算，不进行汇率转化)*/
            val totalProfit: String?,/*总盈亏(分币种汇总计算，不进行汇率转化)*/
            val totalProfitRatio: String?,/*盈亏比例*/
    )
}
