/*
 * Holds the fund regular-investment-plan terms value, or an empty string when the response or
 * field is null.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.FundTermsResponse

class FundTermsModel(fundTermsResponse: FundTermsResponse?) {
    val fundsRegularInvestmentPlan: String =
        fundTermsResponse?.fundsRegularInvestmentPlan ?: ""
}
