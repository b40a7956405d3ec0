/*
 * Response with one shared trailer-fee description and a list of fees per product. Its properties
 * have private setters, so outside code can read them but not change them.
 */
package cn.belnorex.data.network.entity.fund.fixedinvest

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundTrailerFeeResponse : BaseResponse<FundTrailerFeeResponse.Data>() {

    class Data {
        /**
         * Filled from the top-level trailerfeedescription key, which is separate from the numbered
         * description keys on each product.
         */
        @SerializedName("trailerfeedescription")
        var trailerFeeDeclaration: String? = null
            private set

        @SerializedName("products")
        var trailerFeeList: List<TrailerFeeData>? = null
            private set
    }

    class TrailerFeeData {
        @SerializedName("productid")
        var productId: String? = null
            private set

        @SerializedName("productname")
        private var productName: String? = null

        @SerializedName("annualmanagementfee")
        var annualManagementFee: String? = null
            private set

        @SerializedName("trailerfee")
        var trailerFee: String? = null
            private set

        /**
         * Key suffix 2 maps to trailerFeeDescription and suffix 1 to trailerFeeTips, so the field
         * order here does not follow the key numbers.
         */
        @SerializedName("trailerfeedescription2")
        var trailerFeeDescription: String? = null
            private set

        @SerializedName("trailerfeedescription1")
        var trailerFeeTips: String? = null
            private set
    }

}
