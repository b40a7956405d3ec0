/*
 * Maps each FAQ link from a nullable response into a non-null string, defaulting to empty when the
 * response or the field is missing.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.CommonFaqResponse

/**
 * The response is a plain constructor parameter, not a property, so every value is read once here
 * and the model keeps what the response held at that moment.
 */
class CommonFaqModel(commonFaqResponse: CommonFaqResponse?) {
    /**
     * Field names match the response one to one. A new link must be added to the response type and
     * here, with the same empty-string fallback.
     */
    val index: String = commonFaqResponse?.index ?: ""
    val market: String = commonFaqResponse?.market ?: ""
    val analyse: String = commonFaqResponse?.analyse ?: ""
    val research: String = commonFaqResponse?.research ?: ""
    val tradeRecord: String = commonFaqResponse?.tradeRecord ?: ""
    val earnings: String = commonFaqResponse?.earnings ?: ""
    val tradeTerms: String = commonFaqResponse?.tradeTerms ?: ""
    val fund: String = commonFaqResponse?.fund ?: ""
    val dailyReturn: String = commonFaqResponse?.dailyReturn ?: ""
    val fundRecommendation: String = commonFaqResponse?.fundRecommendation ?: ""
    val investable: String = commonFaqResponse?.investable ?: ""
    val autoInvestSimulator: String = commonFaqResponse?.autoInvestSimulator ?: ""
    val depositGuidelines: String = commonFaqResponse?.depositGuidelines ?: ""
    val rebalanceSelectFund: String = commonFaqResponse?.rebalanceSelectFund ?: ""
    val schoolUrl: String = commonFaqResponse?.schoolUrl ?: ""
    val grayMarketFaqUrl: String = commonFaqResponse?.grayMarketFaqUrl ?: ""
    val buyPortfolio: String = commonFaqResponse?.buyPortfolio ?: ""
    val cornerstoneUrl: String = commonFaqResponse?.cornerstoneUrl ?: ""
    val sponsorUrl: String = commonFaqResponse?.sponsorUrl ?: ""
    val underwriterUrl: String = commonFaqResponse?.underwriterUrl ?: ""
    val oddLotUrl:String=commonFaqResponse?.oddLotUrl?:""
}
