/*
 * Gson model of a fund holdings reply: Data carries a fund count, the holding rows, one overall
 * PerformanceSummary and a list of further summaries. All fields are nullable with private
 * setters, so missing keys leave null and only deserialization assigns values.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundHoldingResponse : BaseResponse<FundHoldingResponse.Data>() {
    class Data {
        @SerializedName("fundsnumber")
        var fundNumber: String? = null
            private set

        /**
         * Holding rows are read from the "pages" key.
         */
        @SerializedName("pages")
        var holdingList: List<FundHoldingRecordData>? = null
            private set

        @SerializedName("performancesummary")
        var performanceSummary: PerformanceSummary? = null
            private set

        /**
         * Reuses the summary type, so each entry carries its own currency field.
         */
        @SerializedName("performance")
        var performances: List<PerformanceSummary>? = null
            private set
    }

    class PerformanceSummary {
        @SerializedName("currency")
        var currency: String? = null
            private set

        @SerializedName("returngainloss")
        var returnGainLoss: String? = null
            private set

        @SerializedName("totalgainloss")
        var totalGainLoss: String? = null
            private set

        @SerializedName("totalmarketvalue")
        var totalMarketValue: String? = null
            private set

        @SerializedName("unrealizedgainloss")
        var unrealizedGainLoss: String? = null
            private set

        @SerializedName("yesterdaygainloss")
        var yesterdayGainLoss: String? = null
            private set
    }
}
