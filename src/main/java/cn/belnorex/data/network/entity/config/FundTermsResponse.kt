package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Nested under the "terms" key of the fund section.
 */
class FundTermsResponse(
    @SerializedName("fundsRegularInvestmentPlan")
    val fundsRegularInvestmentPlan: String?
)
