/*
 * Request body listing holdings. Each holding sends its product ID, weight and minimum initial
 * amount as strings under lowercase JSON keys.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

class InitialAmountRequest(
        @SerializedName("holdings") val holdings: List<Holding>
) {
    class Holding(
            @SerializedName("productid") val productId: String,
            @SerializedName("weight") val weight: String,
            @SerializedName("mininitialinvestmentamount") val minInvestAmount: String
    )
}
