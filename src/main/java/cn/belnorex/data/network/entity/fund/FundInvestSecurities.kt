/*
 * Holds a fund list response. data.pages carries the product id, name, ISIN and one-month return,
 * all as nullable strings.
 */
package cn.belnorex.data.network.entity.fund

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

class FundInvestSecurities {
    /**
     * The setters are private, so only reflection-based deserialization assigns these values, not
     * Kotlin callers.
     */
    @SerializedName("data")
    var data: Data? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @Keep
    data class Data(
        @SerializedName("pages")
        val pages: List<FundInfo>?
    )

    @Keep
    data class FundInfo(
        @SerializedName("productid")
        val productId: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("isin")
        val isin: String?,

        @SerializedName("_1mr")
        val oneMonthReturn: String?
    )
}
