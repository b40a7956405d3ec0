package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "urls" key of the fund section.
 */
class FundUrlsResponse(
    @SerializedName("fundInfoUrl")
    val fundInfoUrl: String?,
    @SerializedName("articleUrl")
    val articleUrl: String?,
    @SerializedName("wmPositionAnalysis")
    val wmPositionAnalysis: String?,
    @SerializedName("themeListUrl")
    val themeListUrl: String?,
    @SerializedName("themeArticleUrl")
    val themeArticleUrl: String?,
    @SerializedName("fundCompareUrl")
    val fundCompareUrl: String?,
    @SerializedName("derivativesQuestionnaireUrl")
    val derivativesQuestionnaireUrl: String?,
    @SerializedName("regularBuyIntroUrl")
    val regularBuyIntroUrl: String?,
    @SerializedName("selectionFundUrl")
    val selectionFundUrl: String?,
    @SerializedName("rebalanceIntroUrl")
    val rebalanceIntroUrl: String?,
    @SerializedName("managerPageUrl")
    val managerPageUrl: String?,
    @SerializedName("highScoreFundUrl")
    val highScoreFundUrl: String?
)
