/*
 * Splits a nullable fund config into URL and terms models, passing null through so both models
 * always exist.
 */
package cn.belnorex.middleware.model.config

import cn.belnorex.data.network.entity.config.FundConfigData

class FundConfigModel(
    fundConfigData: FundConfigData?
) {
    val fundUrlsModel: FundUrlsModel = FundUrlsModel(fundConfigData?.fundUrlsResponse)
    val fundTermsModel: FundTermsModel = FundTermsModel(fundConfigData?.fundTermsResponse)
}
