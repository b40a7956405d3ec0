/*
 * Flattens a possibly null fund URL response into non-null string properties, each read once when
 * the model is constructed.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.FundUrlsResponse

//部分url通过接口统一下发
class FundUrlsModel(fundUrlsResponse: FundUrlsResponse?) {
    /**
     * Each property falls back to an empty string when either the response or its own field is
     * null. Callers therefore get an empty value, not null, when a link is not delivered, and
     * should treat empty as absent.
     */
    val fundInfoUrl = fundUrlsResponse?.fundInfoUrl ?: ""                 //基金详情链接
    val articleUrl = fundUrlsResponse?.articleUrl ?: ""                   //文章详情链接
    val wmPositionAnalysis = fundUrlsResponse?.wmPositionAnalysis ?: ""   //资产持仓分析
    val themeListUrl = fundUrlsResponse?.themeListUrl ?: ""               //专题列表页链接
    val themeArticleUrl = fundUrlsResponse?.themeArticleUrl ?: ""         //专题文章页链接
    val fundCompareUrl = fundUrlsResponse?.fundCompareUrl ?: ""           //基金比较详情链接

    val derivativesQuestionnaireUrl = fundUrlsResponse?.derivativesQuestionnaireUrl ?: "" //衍生品答题页链接
    val regularBuyIntroUrl = fundUrlsResponse?.regularBuyIntroUrl ?: ""  // 定投说明h5
    val selectionFundUrl = fundUrlsResponse?.selectionFundUrl ?: ""  // 精选基金h5
    val rebalanceIntroUrl = fundUrlsResponse?.rebalanceIntroUrl ?: ""  // 调仓说明h5
    val managerPageUrl = fundUrlsResponse?.managerPageUrl ?: ""  // 基金经理页面h5
    val highScoreFundUrl = fundUrlsResponse?.highScoreFundUrl ?: ""  // 高分好基基金h5
}
