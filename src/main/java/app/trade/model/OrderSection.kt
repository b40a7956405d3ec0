package app.trade.model

import androidx.annotation.StringRes

/**
 * 订单详情 section
 */
class OrderSection(
    @StringRes var orderTitle: Int,
    var orderValueTitle: String,
    var orderValue: String,
    var items: List<OrderDetailItem>?
)
