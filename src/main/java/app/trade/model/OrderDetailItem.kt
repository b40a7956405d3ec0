package app.trade.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.resources.TradeStrings

/**
 * 订单详情项
 */
class OrderDetailItem(
    @StringRes var nameRes: Int = TradeStrings.defaultItemName,
    var value: String,
    @StyleRes var valueColorRes: Int? = null,
    var tips: String? = null
)
