/*
 * Response model for fund assets: BaseResponse wraps a Data holding an optional list of FundAsset
 * entries, each tagged with a currency string.
 */
package cn.belnorex.data.network.zeropocket.response.trade

import cn.belnorex.data.network.component.BaseResponse

class NewFundAssetResp : BaseResponse<NewFundAssetResp.Data>() {
    data class Data(
        val fundAsset: List<FundAsset>? = null
    )

    /**
     * Every amount here is a nullable String defaulting to null, so callers must null-check and
     * parse it before doing arithmetic.
     */
    data class FundAsset(
        val currency : String? = null,
        val totalMarketValue : String? = null,
        val totalMarketProfit : String? = null,
        val total : String? = null,
        val available : String? = null,
        val frozen : String? = null,
        val transited : String? = null,
        val withdraw : String? = null,
        val totalCost : String? = null,
        val totalYesterdayGainLoss : String? = null,
        val totalReturn : String? = null
    )
}
