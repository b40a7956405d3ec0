/*
 * Gson model of one fund order: FundOrderData holds the order's identifiers, amounts, status and
 * risk score as nullable strings. It also holds FundOrderStep entries, each with a title, date and
 * description lines. Setters are private, so values come only from deserialization.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundOrderResponse : BaseResponse<FundOrderResponse.FundOrderData>() {
    class FundOrderData {
        var amount: String? = null
            private set

        @SerializedName("assetclass")
        var assetClass: String? = null
            private set

        /**
         * Unlike FundHoldingRecordData, byType here is a String, so comparisons use text rather
         * than numbers.
         */
        @SerializedName("bytype")
        var byType: String? = null
            private set

        var charge: String? = null
            private set

        var currency: String? = null
            private set

        var hid: String? = null
            private set

        var id: String? = null
            private set

        var isin: String? = null
            private set

        var name: String? = null
            private set

        @SerializedName("productcode")
        var productCode: String? = null
            private set

        @SerializedName("productid")
        var productId: String? = null
            private set

        var quantity: String? = null
            private set

        @SerializedName("rebalanceflag")
        var rebalanceFlag: String? = null
            private set

        @SerializedName("reoriskscore")
        var reoRiskScore: String? = null
            private set

        var sedol: String? = null
            private set

        var status: String? = null
            private set

        var steps: List<FundOrderStep>? = null
            private set

        @SerializedName("tradeamout")
        var tradeAmount: String? = null
            private set

        var type: String? = null
            private set

        @SerializedName("unitprice")
        var unitPrice: String? = null
            private set

        /**
         * True only when rebalanceFlag is exactly "1"; null, "0" or " 1" all give false.
         */
        fun isRebalanceOrder() = rebalanceFlag == "1"
    }

    /**
     * Every field of a step is a plain string. cancellable is text rather than a Boolean, so
     * callers must compare its value themselves.
     */
    class FundOrderStep {
        var cancellable: String? = null
            private set
        var date: String? = null
            private set
        /**
         * One entry per description line, null when the key is absent.
         */
        var description: List<String>? = null
            private set
        var step: String? = null
            private set
        var title: String? = null
            private set
    }
}
