/*
 * One fund holding for display: identifiers, asset class, return title, value and rate, and a
 * style resource colouring the return.
 */
package app.asset.model

import androidx.annotation.StyleRes

class FundHoldingModel(
    val productId: String,
    val fundTitle: String,
    val fundIsin: String,
    val assetClass: String,
    val returnTitle: String,
    val holdingReturnValue: String,
    val holdingReturnRate: String,
    @StyleRes val returnColorStyleRes: Int
)
