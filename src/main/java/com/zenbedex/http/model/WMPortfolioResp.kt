/*
 * Decodes a portfolio reply nested three levels deep: portfolio, then valuation, then a list of
 * totals, each tagged with its currency.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

/**
 * portfolio and valuation carry no annotation, so Gson matches them by field name.
 */
data class WMPortfolioResp(
    val portfolio: Portfolio
) {
    data class Portfolio(
        val valuation: Valuation
    )

    data class Valuation(
        @SerializedName("totalvaluations")
        val totalValuations: List<ValuationDetail>,
    )

    /**
     * The JSON key gainloss fills profit, and every amount stays a string for callers to parse.
     */
    data class ValuationDetail(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("marketvalue")
        val marketValue: String,
        @SerializedName("gainloss")
        val profit: String,
        @SerializedName("noncashmarketvalue")
        val nonCashMarketValue: String,
        @SerializedName("cashmarketvalue")
        val cashMarketValue: String,
        @SerializedName("icpmarketvalue")
        val icpMarketValue: String,
        @SerializedName("cashmarketvalueexcludeicp")
        val cashMarketValueExcludeICP: String,
    )
}
