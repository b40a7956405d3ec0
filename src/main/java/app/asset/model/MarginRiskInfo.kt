/*
 * Bundles two String values, a string resource id and four Float ratios.
 */
package app.asset.model

import androidx.annotation.StringRes

class MarginRiskInfo(
    val percentValue: String,
    val paymentValue:String,
    @StringRes val riskExplainRes: Int,
    val ratio: Float,
    val warnRatio: Float,
    val riskRatio: Float,
    val forceRatio: Float
)
