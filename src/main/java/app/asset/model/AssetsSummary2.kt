/*
 * Mutable holder for asset summary display values: two total strings, a style resource for the
 * income text, a span count, cash types, market and hide flag.
 */
package app.asset.model

import androidx.annotation.StyleRes
import cn.belnorex.trade.model.TradeMarket

class AssetsSummary2(
    var yyCashTotalAssetsValue: String,
    var cumulativeTotalIncome: String,
    @StyleRes var cumulativeTotalIncomeTextAppearance: Int,
    var yyCashDetailSpanCount: Int,
    var assetsNameValueList: List<CashTypeInfo>,
    var currentCurrency: TradeMarket,
    var assetsHideEnable: Boolean,
)
