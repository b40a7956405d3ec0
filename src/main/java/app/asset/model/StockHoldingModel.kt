/*
 * One stock holding row: identity fields, market value, overall and yesterday return and gain/loss
 * with their style resources, holding ratio and a plan flag. The hide flag is mutable so
 * visibility can change without rebuilding the row.
 */
package app.asset.model

import androidx.annotation.StyleRes

class StockHoldingModel(
    var assetsHideEnable: Boolean,
    val productId: String,
    val currency: String,
    val name: String,
    val isin: String,
    val marketValue: String,
    val fundReturn: String,
    val gainLoss: String,
    @StyleRes val gainLossColorStyleRes: Int,
    val yesterdayReturn: String,
    val yesterdayGainLoss: String,
    @StyleRes val yesterdayGainLossColorStyleRes: Int,
    val holdingRatio: String,
    val needPlanFlag: Boolean
)
