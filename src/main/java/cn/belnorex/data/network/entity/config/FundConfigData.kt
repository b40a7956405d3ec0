package cn.belnorex.data.network.entity.config

import com.google.gson.annotations.SerializedName

/**
 * The "fund" section of the server config.
 */
class FundConfigData(
    @SerializedName("urls")
    val fundUrlsResponse: FundUrlsResponse?,
    @SerializedName("terms")
    val fundTermsResponse: FundTermsResponse?
)
