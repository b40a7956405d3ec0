/*
 * Every property is a var so that the asset builders can update the hide flags on a reused
 * instance.
 */
package app.asset.model

import androidx.annotation.StringRes
import cn.belnorex.trade.model.TradeMarket

class TradeAssetsModel(
    @StringRes var totalAssetsNameRes: Int,
    var totalAssetsValue: String,
    var tradeFuncEntryModel: FuncEntryGroup?,
    var currentCurrency: TradeMarket,
    var assetsHideEnable: Boolean,
    var aggregatePositionHideEnable: Boolean
 )
