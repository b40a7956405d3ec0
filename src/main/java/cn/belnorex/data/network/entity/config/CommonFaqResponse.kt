package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "faq" key.
 */
class CommonFaqResponse(
    @SerializedName("index")
    val index: String?,
    @SerializedName("market")
    val market: String?,
    @SerializedName("analyse")
    val analyse: String?,
    @SerializedName("research")
    val research: String?,
    @SerializedName("tradeRecord")
    val tradeRecord: String?,
    @SerializedName("earnings")
    val earnings: String?,
    @SerializedName("tradeTerms")
    val tradeTerms: String?,
    @SerializedName("fund")
    val fund: String?,
    @SerializedName("dailyReturn")
    val dailyReturn: String?,
    @SerializedName("fundRecommendation")
    val fundRecommendation: String?,
    @SerializedName("investable")
    val investable: String?,
    @SerializedName("autoInvestSimulator")
    val autoInvestSimulator: String?,
    @SerializedName("depositGuidelines")
    val depositGuidelines: String?,
    @SerializedName("rebalanceSelectFund")
    val rebalanceSelectFund: String?,
    @SerializedName("schoolUrl")
    val schoolUrl: String?,
    @SerializedName("grayMarketFaqUrl")
    val grayMarketFaqUrl: String?,
    @SerializedName("buyPortfolio")
    val buyPortfolio: String?,
    @SerializedName("cornerstoneUrl")
    val cornerstoneUrl: String?,
    @SerializedName("sponsorUrl")
    val sponsorUrl: String?,
    @SerializedName("underwriterUrl")
    val underwriterUrl: String?,
    @SerializedName("oddLotUrl")
    val oddLotUrl: String?
)
