/*
 * Describes, for Gson, the JSON shape of an aggregated account-asset reply. The reply wraps one
 * Data object, which holds three account-wide available-fund amounts, per-market summary lists and
 * per-currency detail lists. Detail nests two levels deep: Security holds SecurityPosition items,
 * Fund holds FundPosition items, and MarketAsset holds an AccountWarningValue. Every amount, ratio
 * and count is a nullable String, so a missing key or JSON null gives null, and any numeric work
 * falls to the code that reads these objects. SerializedName binds each property to its key, so
 * renaming a Kotlin property is harmless, but changing a key string breaks the mapping.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Passes Data as BaseResponse's type argument, so the parsed payload is typed as
 * TradeAggregateAssetResp.Data, and the model classes are referenced through this class name.
 */
class TradeAggregateAssetResp : BaseResponse<TradeAggregateAssetResp.Data>() {

    /**
     * This is the payload root. The market-prefixed lists hold one summary per market, while
     * securities, funds and iCPs hold per-currency groups that carry positions. The last key is
     * spelled iCPs, with a lower-case i, while its sibling is marketICPs. Gson matches keys
     * exactly, so both spellings must match the server's.
     */
    class Data(
        /**
         * 可用资金港币
         */
        @SerializedName("availableFundHKD")
        val availableFundHKD : String?,

        /**
         * 美元可用资金
         */
        @SerializedName("availableFundUSD")
        val availableFundUSD : String?,

        /**
         * 人民币可用资金
         */
        @SerializedName("availableFundCHY")
        val availableFundCHY: String?,

        /**
         * 各市场账户资产情况
         */
        @SerializedName("marketAssets")
        val marketAssets : List<MarketAsset>?,
        @SerializedName("marketFunds")
        val marketFunds : List<MarketFund>?,
        @SerializedName("marketSecurities")
        val marketSecurities : List<MarketSecurity>?,
        @SerializedName("marketICPs")
        val marketICPs : List<MarketICP>?,
        /**
         * 各证券数据,币种分组
         */
        @SerializedName("securities")
        val securities : List<Security>?,

        @SerializedName("funds")
        val funds : List<Fund>?,
        @SerializedName("iCPs")
        val iCPs : List<Icp>?

    )


    /**
     * Per-market fund summary with market value, profit and profit ratio in one currency, all as
     * strings; it has the same four fields as MarketSecurity.
     */
    class MarketFund(
        @SerializedName("currency")
        val currency : String?,
        @SerializedName("marketValue")
        val marketValue : String?,
        @SerializedName("profit")
        val profit : String?,
        @SerializedName("profitRatio")
        val profitRatio : String?
    )

    /**
     * Per-currency summary with market value, profit and profit ratio; its fields and keys are
     * identical to MarketSecurity's.
     */
    class MarketSecurities(
        @SerializedName("currency")
        val currency : String?,
        /**
         * 市值
         */

        @SerializedName("marketValue")
        val marketValue : String?,

        /**
         * 盈利
         */
        @SerializedName("profit")
        val profit : String?,

        /**
         * 盈利率
         */
        @SerializedName("profitRatio")
        val profitRatio : String?
    )

    /**
     * Per-market securities summary and the element type of Data.marketSecurities.
     */
    class MarketSecurity(
        @SerializedName("currency")
        val currency : String?,
        @SerializedName("marketValue")
        val marketValue : String?,
        @SerializedName("profit")
        val profit : String?,
        @SerializedName("profitRatio")
        val profitRatio : String?
    )

    /**
     * Per-market ICP summary; unlike the fund and security summaries it has no profitRatio, so no
     * ratio can be read from it.
     */
    class MarketICP(
        @SerializedName("currency")
        val currency : String?,
        @SerializedName("marketValue")
        val marketValue : String?,
        @SerializedName("profit")
        val profit : String?
    )

    /**
     * Per-currency ICP group in Data.iCPs, carrying only currency, market value and profit, and,
     * unlike Fund and Security, no list of positions.
     */
    class Icp(
        @SerializedName("currency")
        val currency: String?,

        /**
         * 市值
         */
        @SerializedName("marketValue")
        val marketValue: String?,

        /**
         * 盈利
         */
        @SerializedName("profit")
        val profit : String?

    )


    /**
     * Per-currency fund group in Data.funds, holding totals for the currency plus the individual
     * holdings in positions; positions may be null as well as empty.
     */
    class Fund(
        /**
         * 币种
         */
        @SerializedName("currency")
        val currency: String?,

        /**
         * 市值
         */
        @SerializedName("marketValue")
        val marketValue: String?,

        /**
         * 盈利
         */
        @SerializedName("profit")
        val profit : String?,

        /**
         * 盈利率
         */
        @SerializedName("profitRatio")
        val profitRatio : String?,

        @SerializedName("positions")
        val positions : List<FundPosition>?
    )

    /**
     * One fund holding. The JSON key return is a reserved word in Kotlin, so it is read into
     * fundReturn, and nameEN maps to nameEn in the same way. Return and gain/loss come in pairs,
     * one for the whole holding and one for yesterday.
     */
    class FundPosition(
        @SerializedName("productId")
        val productId : String?,
        @SerializedName("currency")
        val currency : String?,
        @SerializedName("productCode")
        val productCode : String?,
        @SerializedName("name")
        val name : String?,
        @SerializedName("nameEN")
        val nameEn : String?,
        @SerializedName("nameLegal")
        val nameLegal : String?,
        @SerializedName("isin")
        val isin : String?,
        @SerializedName("marketValue")
        val marketValue : String?,
        @SerializedName("return")
        val fundReturn : String?,
        @SerializedName("gainLoss")
        val gainLoss : String?,
        @SerializedName("yesterdayReturn")
        val yesterdayReturn : String?,
        @SerializedName("yesterdayGainLoss")
        val yesterdayGainLoss : String?

    )



    /**
     * Per-currency securities group in Data.securities. Both positions and extraPositions hold
     * SecurityPosition items, whose properties rename several keys: lastPrice becomes
     * currentPrice, avBuyPrice becomes costPrice and curVol becomes holdingCount. Search by the
     * JSON key when matching server fields.
     */
    class Security(
        /**
         * 币种
         */
        @SerializedName("currency")
        val currency: String?,

        /**
         * 市值
         */
        @SerializedName("marketValue")
        val marketValue: String?,

        /**
         * 股票
         */
        @SerializedName("positions")
        val positions : List<SecurityPosition>?,

        @SerializedName("extraPositions")
        val extraPositions : List<SecurityPosition>?,

        /**
         * 盈利
         */
        @SerializedName("profit")
        val profit : String?,
        /**
         * 盈利率
         */

        @SerializedName("profitRatio")
        val profitRatio : String?
    )

    /**
     * 账户警报值
     */
    class AccountWarningValue(
        @SerializedName("mrgRatioWarn")
        val mrgRatioWarn : String?,
        @SerializedName("marginRatio")
        val marginRatio : String?,

        @SerializedName("mrgRatioSell")
        val mrgRatioSell : String?,
        @SerializedName("marginCall")
        val marginCall : String?,
        @SerializedName("marginValue")
        val marginValue : String?,
        @SerializedName("mrgRatioCall")
        val mrgRatioCall : String?
    )

    /**
     * 市场账户资产情况
     */
    class MarketAsset(
        @SerializedName("currency")
        val currency : String?,
        @SerializedName("totalAsset")
        val totalAsset : String?,
        /**
         * 市值
         */
        @SerializedName("positionValue")
        val positionValue : String?,
        /**
         * 现金
         */
        @SerializedName("cash")
        val totalCash : String?,

        /**
         * 持仓盈利
         */
        @SerializedName("positionProfit")
        val positionProfit : String?,

        /**
         * 可用资金
         */
        @SerializedName("availableFund")
        val availableFund : String?,

        /**
         * 冻结资金
         */
        @SerializedName("frozenFund")
        val frozenFund : String?,

        /**
         * ICP资产
         */
        @SerializedName("icpAsset")
        val icpAsset : String?,

        @SerializedName("accountWarningValue")
        val accountWarningValue : AccountWarningValue?

    )

    /**
     * 证券信息
     */
    class SecurityPosition(

        /**
         * 最新价格
         */

        @SerializedName("lastPrice")
        val currentPrice : String?,
        @SerializedName("avBuyPrice")
        val costPrice: String?,
        @SerializedName("curProfit")
        val profitAndLoss: String?,
        @SerializedName("curProfitRatio")
        val profitAndLossRatio : String?,
        @SerializedName("todayProfitAndLoss")
        val todayProfitAndLoss : String?,
        @SerializedName("todayProfitRatio")
        val todayProfitRatio : String?,
        @SerializedName("marketCode")
        val  marketCode : String?,
        @SerializedName("moneyType")
        val moneyType : String?,
        @SerializedName("stockCode")
        val stockCode : String?,
        @SerializedName("stockName")
        val stockName : String?,
        @SerializedName("stockNameEn")
        val stockNameEn : String?,
        @SerializedName("stockNameTc")
        val stockNameTc : String?,
        @SerializedName("curVol")
        val holdingCount : String?,
        @SerializedName("stockStatus")
        val stockStatus : String?,
        @SerializedName("marketValue")
        val marketValue : String?,
        @SerializedName("stockType")
        val stockType : String?

    )

}
